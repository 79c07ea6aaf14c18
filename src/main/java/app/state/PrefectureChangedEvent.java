package app.state;

public final class EmptyMarker {
}

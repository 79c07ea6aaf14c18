package app.state;

public final class EmptyHint {
}

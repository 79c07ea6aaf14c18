package app.state;

public final class EmptyNote {
}

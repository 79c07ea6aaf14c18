package app.state;

public final class EmptyToken {
}

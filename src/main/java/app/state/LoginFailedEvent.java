package app.state;

public final class EmptyAlert {
}

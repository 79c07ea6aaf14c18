package app.state;

public final class EmptyTrigger {
}

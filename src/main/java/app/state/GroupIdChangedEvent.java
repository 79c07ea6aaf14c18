package app.state;

public final class EmptySignal {
}

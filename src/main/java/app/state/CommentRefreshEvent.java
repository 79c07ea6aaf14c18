package app.state;

public final class EmptyMessage {
}

package app.state;

public final class ServerChangedEvent {
}

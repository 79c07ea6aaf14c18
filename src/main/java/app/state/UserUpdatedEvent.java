package app.state;

public final class UserUpdatedEvent {
}

package app.events;

public final class LogoutEvent {
}

package app.state;

public final class PagesLoadedEvent {
}

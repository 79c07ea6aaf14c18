package events;

public final class ZipCodeChangedEvent {
}

package app.state;

public final class EmptyNotice {
}

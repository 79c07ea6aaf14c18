package app.state;

public final class VerificationSuccessEvent {
}

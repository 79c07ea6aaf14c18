package app.state;

public final class OnboardingCompleteEvent {
}

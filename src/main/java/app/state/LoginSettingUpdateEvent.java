package app.state;

public final class LoginSettingUpdateEvent {
}

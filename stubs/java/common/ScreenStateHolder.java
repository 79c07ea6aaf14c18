// Stands in for the ad SDK's screen-state tracker: whether the user is present (set on USER_PRESENT,
// cleared on SCREEN_OFF by DispatchReceiver kind 2).
package common;

public final class ScreenStateHolder {
    public boolean userPresent;
}

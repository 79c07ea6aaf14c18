// Stand-in for the OneSignal push SDK's OSMutableNotification: a notification the app fills in and
// hands back through OSNotificationReceivedEvent.complete(...).
package com.onesignal;

public class OSMutableNotification extends OSNotification {
    public OSMutableNotification() {
    }
}

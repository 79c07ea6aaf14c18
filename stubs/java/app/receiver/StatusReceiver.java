// Stands in for a library's broadcast receiver type, which NotificationCompat2 registers unexported.
package app.receiver;

import android.content.BroadcastReceiver;

public abstract class StatusReceiver extends BroadcastReceiver {
}

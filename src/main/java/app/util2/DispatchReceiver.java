/*
 * One receiver class serving many unrelated listeners: kind decides what onReceive does and which
 * type payload is cast to. Most kinds forward to the payload object; one fans the intent out to
 * registered receivers whose filters match, one tracks screen presence, one classifies the active
 * network into a number, and two turn connectivity broadcasts into handler messages or a one-shot
 * background sync. Constructor kind and payload type must agree, or the first broadcast fails with
 * ClassCastException.
 */
package app.util2;

import common.ReceiverRegistry;
import common.ScreenStateHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.flurry.sdk.D_2;
import com.flurry.sdk.F_2;
import com.flurry.sdk.N_2;
import com.google.android.gms.internal.ads.M3;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.Yz;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.l3;
import com.google.android.gms.internal.ads.qn;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;

import dispatch.Dispatcher;

public final class DispatchReceiver extends BroadcastReceiver {
	// selects which handling onReceive performs for the payload
	public final int kind;
	public Object payload;

	/**
	 * Kind 10 starts without a payload; it must be assigned before registerReceiver, which casts
	 * it.
	 */
	public DispatchReceiver() {
		super();
		kind = 10;
	}

	public DispatchReceiver(Object target, int kind) {
		super();
		this.kind = kind;
		this.payload = target;
	}

	/**
	 * Kind 11 falls to the default branch, which forwards airplane-mode and connectivity changes
	 * to the dispatcher's handler.
	 */
	public DispatchReceiver(Dispatcher dispatcher) {
		super();
		kind = 11;
		payload = dispatcher;
	}

	public void registerReceiver() {
		if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
			Log.d("FirebaseMessaging", "Connectivity change received registered");
		}
		// Only connectivity changes are listened for; kind 10 unregisters the receiver after the
		// first one that passes its check.
		IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		((FirebaseMessaging) ((com.android.volley.j_2) payload).f).d.registerReceiver(this, intentFilter);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (kind) {
			case 0 -> ((com.google.android.play.core.assetpacks.n_2) payload).b(intent);
			case 1 -> {
				// Matches are copied to a list before any is called, so a receiver that changes
				// the registry during its callback does not disturb the map iteration; the
				// registry lock is held throughout.
				synchronized (((ReceiverRegistry) payload)) {
					ArrayList arrayList = new ArrayList();
					for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) ((ReceiverRegistry) payload).receivers).entrySet()) {
						if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
							arrayList.add((BroadcastReceiver) entry.getKey());
						}
					}
					int size = arrayList.size();
					for (int i10 = 0; i10 < size; i10++) {
						((BroadcastReceiver) arrayList.get(i10)).onReceive(context, intent);
					}
				}
			}
			case 2 -> {
				if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
					((ScreenStateHolder) payload).userPresent = true;
				} else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
					((ScreenStateHolder) payload).userPresent = false;
				}
			}
			case 3 -> ((F_2) payload).l(new D_2(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry()));
			case 4 -> N_2.o((N_2) payload, null);
			case 5 -> ((F_2) payload).l(TimeZone.getDefault().getID());
			case 6 -> ((l3) payload).c();
			case 7 -> ((M3) payload).c(3);
			case 8 -> {
				int networkType = 0;
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
				if (connectivityManager != null) {
					try {
						NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
						// Example: a connected mobile network with subtype 13 gives 5, and when
						// jp.a is 31 or more the telephony step below runs instead of reporting 5
						// directly.
						if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
							networkType = 1;
						} else {
							int type = activeNetworkInfo.getType();
							if (type == 1) {
								networkType = 2;
							} else if (type == 6) {
								networkType = 5;
							} else if (type == 9) {
								networkType = 7;
							} else if (type != 0 && type != 4 && type != 5) {
								networkType = 8;
							} else {
								// mobile connections are classified by their subtype
								switch (activeNetworkInfo.getSubtype()) {
									case 1, 2 -> networkType = 3;
									case 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> networkType = 4;
									case 13 -> networkType = 5;
									case 18 -> networkType = 2;
									case 20 -> networkType = jp.a >= 29 ? 9 : 0;
									default -> networkType = 6;
								}
							}
						}
					} catch (SecurityException e) {
						networkType = 0;
					}
				}
				// When jp.a is 31 or more and the result is 5, qn.f is called here only if
				// registering the telephony callback throws.
				if (jp.a >= 31 && networkType == 5) {
					try {
						TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
						if (telephonyManager == null) {
							// A missing TelephonyManager throws a RuntimeException, which the
							// catch below turns into reporting 5.
							throw null;
						}
						Sm sm = new Sm((qn) payload);
						telephonyManager.registerTelephonyCallback(context.getMainExecutor(), sm);
						telephonyManager.unregisterTelephonyCallback(sm);
					} catch (RuntimeException e) {
						qn.f((qn) payload, 5);
					}
				} else {
					qn.f((qn) payload, networkType);
				}
			}
			case 9 -> {
				((Yz) payload).b.post(new Qi((Yz) payload, 18));
			}
			case 10 -> {
				com.android.volley.j_2 task = (com.android.volley.j_2) payload;
				// Once task.a() holds, the sync starts, the receiver unregisters itself and drops
				// payload, so any later broadcast does nothing.
				if (task != null && task.a()) {
					if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
						Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
					}
					FirebaseMessaging.b(0L, (com.android.volley.j_2) payload);
					((FirebaseMessaging) ((com.android.volley.j_2) payload).f).d.unregisterReceiver(this);
					payload = null;
				}
			}
			default -> {
				if (intent != null) {
					String action = intent.getAction();
					if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
						if (intent.hasExtra("state")) {
							boolean booleanExtra = intent.getBooleanExtra("state", false);
							Dispatcher dispatcher = (Dispatcher) payload;
							// Message 10 carries the airplane state in arg1, 1 for on and 0 for
							// off; message 9 below carries the active NetworkInfo, which is null
							// when nothing is connected.
							dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(10, booleanExtra ? 1 : 0, 0));
						}
					} else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
						NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
						Dispatcher dispatcher = (Dispatcher) payload;
						dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(9, activeNetworkInfo2));
					}
				}
			}
		}
	}
}

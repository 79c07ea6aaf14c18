/*
 * Keeps the push history as one JsonObject keyed by push id, cached in an atomic reference and
 * mirrored to the mb-news-push-history file; also fills notification RemoteViews and posts
 * notifications. loadPushHistory reads the file on first use and then hands out deep copies.
 * Callers edit a copy and store it through savePushHistory, which replaces the cache, writes the
 * file as a background task and posts a UserUpdatedEvent. resolvePush returns the stored version
 * of a push already in history, or queues a PushSaveTask to record a new one.
 */
package app.social;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import news.ui.AppContextHolder;
import app.state.UserUpdatedEvent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.Push;
import com.drasaren.news.classes.WakeLocker;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles the push history, notification layout binding, and system
 * notification display.
 */
public abstract class PushNotifier {
	/**
	 * Null until the first load or save; afterwards it holds the latest history that was read or
	 * saved.
	 */
	public static final AtomicReference<JsonObject> historyRef = new AtomicReference<>();
	public static PushImageTarget pendingTarget;
	
	public static JsonObject loadPushHistory(Context context) {
		// The file is read only while the cache is empty; an unreadable or unparseable file gives
		// an empty object.
		if (historyRef.get() == null) {
			String fullText = AppDataUtils.readFileText(context, "mb-news-push-history");
			JsonObject obj;
			try { obj = (JsonObject) new Gson().fromJson(fullText, JsonObject.class); }
			catch (Exception e) { e.printStackTrace(); obj = null; }
			if (obj == null) obj = new JsonObject();
			// store the loaded history unless another thread already did
			while (!historyRef.compareAndSet(null, obj)) {
				if (historyRef.get() != null) break;
			}
		}
		// A deep copy lets callers change the history without touching the cache until they save
		// it.
		return historyRef.get().deepCopy();
	}
	
	public static void savePushHistory(Context context, JsonObject pushCache) {
		// The cache is replaced before the file write finishes, so later loads see the new history
		// at once.
		historyRef.set(pushCache);
		AppDataUtils.INSTANCE.runStorageTask(context, "mb-news-push-history", pushCache.toString(), new FinishedCallback());
		EventBus.getDefault().post(new UserUpdatedEvent());
	}
	
	// ── Layout binding ──────────────────────────────────────────────────────
	
	public static void bindCollapsedContent(RemoteViews remoteViews, String title, String body,
	                                        String pushRef, Bitmap image) {
		// A null or empty title leaves the title view's visibility as the layout set it, while a
		// missing body hides its view; 0 is View.VISIBLE.
		if (title != null && !title.isEmpty()) {
			remoteViews.setViewVisibility(R.id.notification_title_tv, 0);
			remoteViews.setTextViewText(R.id.notification_title_tv, title);
		}
		
		if (body != null && !body.isEmpty()) {
			remoteViews.setViewVisibility(R.id.notification_content_tv, 0);
			remoteViews.setTextViewText(R.id.notification_content_tv, body);
		} else {
			remoteViews.setViewVisibility(R.id.notification_content_tv, View.GONE);
		}
		
		// A bitmap wins; otherwise a breaking_news ref uses the bundled drawable, and any other
		// case leaves the image view as it was.
		if (image != null) {
			remoteViews.setImageViewBitmap(R.id.notification_image_iv, image);
		} else if (pushRef != null && pushRef.equals("breaking_news")) {
			remoteViews.setImageViewResource(R.id.notification_image_iv,
					R.drawable.breaking_news_tw);
		}
	}
	
	public static void bindHeaderContent(RemoteViews remoteViews, String body, String pushRef,
	                                     long timestamp, Bitmap image) {
		if (body != null) {
			// The body is rendered as HTML, and the time shows as HH:mm in the default locale, so
			// a push at 14:05 local time shows 14:05.
			remoteViews.setTextViewText(R.id.notification_header_tv,
					Html.fromHtml(body));
		}
		
		final SimpleDateFormat timeFmt = new SimpleDateFormat("HH:mm",
				Locale.getDefault());
		final String time = timeFmt.format(new Date(timestamp));
		remoteViews.setTextViewText(R.id.notification_time_tv, time);
		
		if (image != null) {
			remoteViews.setImageViewBitmap(R.id.notification_header_image_iv,
					image);
		} else if (pushRef != null && pushRef.equals("breaking_news")) {
			remoteViews.setImageViewResource(R.id.notification_header_image_iv,
					R.drawable.breaking_news_tw);
		}
	}
	
	public static void bindExpandedContent(RemoteViews remoteViews, String title, String body,
	                                       long timestamp, String pushRef, Bitmap image) {
		// Unlike the collapsed binder, each part here is hidden when absent, including the whole
		// image layout when there is no bitmap and no breaking_news ref.
		if (title != null && !title.isEmpty()) {
			remoteViews.setViewVisibility(R.id.notification_title_tv, 0);
			remoteViews.setTextViewText(R.id.notification_title_tv, title);
		} else {
			remoteViews.setViewVisibility(R.id.notification_title_tv, View.GONE);
		}
		
		if (body != null && !body.isEmpty()) {
			remoteViews.setViewVisibility(R.id.notification_content_tv, 0);
			remoteViews.setTextViewText(R.id.notification_content_tv, body);
		} else {
			remoteViews.setViewVisibility(R.id.notification_content_tv, View.GONE);
		}
		
		final SimpleDateFormat timeFmt2 = new SimpleDateFormat("HH:mm",
				Locale.getDefault());
		final String time = timeFmt2.format(new Date(timestamp));
		if (!time.isEmpty()) {
			remoteViews.setViewVisibility(R.id.notification_time_tv, 0);
			remoteViews.setTextViewText(R.id.notification_time_tv, time);
		} else {
			remoteViews.setViewVisibility(R.id.notification_time_tv, View.GONE);
		}
		
		if (image != null) {
			remoteViews.setViewVisibility(R.id.notification_image_layout, 0);
			remoteViews.setImageViewBitmap(R.id.notification_image_iv, image);
		} else if (pushRef != null && pushRef.equals("breaking_news")) {
			remoteViews.setViewVisibility(R.id.notification_image_layout, 0);
			remoteViews.setImageViewResource(R.id.notification_image_iv,
					R.drawable.breaking_news_tw);
		} else {
			remoteViews.setViewVisibility(R.id.notification_image_layout, View.GONE);
		}
	}
	
	// ── System notification display ─────────────────────────────────────────
	
	public static void showSystemNotification(Context context, int notificationId,
	                                          Notification notification) {
		Log.v("debug-push", "showPushOnSystem/android notification id: " + notificationId);
		final var notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A missing NotificationManager skips both posting and the wake lock. A
		// ConcurrentModificationException from notify is only logged, and the 10-second wake lock
		// is still acquired.
		if (notificationManager != null) {
			try {
				notificationManager.notify(notificationId, notification);
			} catch (ConcurrentModificationException ce) {
				ce.printStackTrace();
			}
			WakeLocker.acquire(context, 10000L);
		}
	}
	
	// ── Utility ─────────────────────────────────────────────────────────────
	
	public static synchronized Push resolvePush(Context context, Push push) {
		// Synchronized on the class, so only one resolution reads the history at a time; a null
		// context returns null.
		if (context == null) {
			return null;
		}
		final var history = loadPushHistory(context);
		// A known push comes back as the stored copy with inHistory set. A new one is returned
		// unchanged while PushSaveTask receives the copied history on the shared executor to
		// record it.
		if (history.has(push.pushId)) {
			var newPush = (Push) new Gson().fromJson(history.getAsJsonObject(push.pushId),
					Push.class);
			newPush.inHistory = true;
			return newPush;
		} else {
			((ExecutorService) AppContextHolder.prefs.executor).execute(new PushSaveTask(push, context, history));
		}
		return push;
	}
	
}

/*
 * A Picasso Target that finishes a push notification once its image has downloaded. Below Android
 * 12 it sets a BigPictureStyle with title, body and bitmap and fills the collapsed views through
 * bindExpandedContent. From Android 12 on it sets a bare BigPictureStyle and fills the expanded
 * and header views. Either way it builds the notification and posts it through PushNotifier under
 * the push's own notification id. A failed download is only logged, so that push gets no
 * notification from this path.
 */
package app.social;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.drasaren.news.classes.Push;
import com.squareup.picasso.Target;

public final class PushImageTarget implements Target {
	/**
	 * The builder and views are held until the image arrives, which is what lets the callback
	 * complete the notification later.
	 */
	public final NotificationCompat.Builder builder;
	public final Push push;
	public final RemoteViews collapsedViews;
	public final RemoteViews expandedViews;
	public final RemoteViews headerViews;
	public final Context context;
	
	public PushImageTarget(NotificationCompat.Builder builder, Push push,
	                       RemoteViews collapsedViews,
	                       RemoteViews expandedViews, RemoteViews headerViews,
	                       Context context) {
		this.builder = builder;
		this.push = push;
		this.collapsedViews = collapsedViews;
		this.expandedViews = expandedViews;
		this.headerViews = headerViews;
		this.context = context;
	}
	
	@Override
	public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			builder.setStyle(new NotificationCompat.BigPictureStyle()
					.setBigContentTitle(push.title)
					.setSummaryText(push.body)
					.bigPicture(bitmap));
			PushNotifier.bindExpandedContent(collapsedViews, push.title, push.body,
					push.timestamp, push.pushRef, bitmap);
		} else {
			builder.setStyle(new NotificationCompat.BigPictureStyle());
			PushNotifier.bindCollapsedContent(expandedViews, push.title,
					push.body, push.pushRef, bitmap);
			PushNotifier.bindHeaderContent(headerViews, push.body, push.pushRef,
					push.timestamp, bitmap);
		}
		
		final int androidId = push.getAndroidNotificationId();
		final Notification notification = builder.build();
		PushNotifier.showSystemNotification(context, androidId, notification);
	}
	
	@Override
	public final void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
		e.printStackTrace();
	}
	
	@Override
	public final void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
	}
}

/*
 * An IaaCallback whose behaviour depends on actionType. With 0 it shows an interstitial with
 * itself as callback and logs a showIaa event with each clicked URL. For clicks in the ad web
 * view, it dismisses the DismissibleDialog held by IaaHelper.iaaController, after sending non-ad
 * links through ExternalLinkOpener.openLink. Any other actionType shows an interstitial with the
 * shared JsEventSender.adCallback only when details are present, and otherwise defers to the base
 * class.
 */
package app.social;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.webkit.WebView;

import ads.builder.IaaCallback;
import app.iaa.DismissibleDialog;
import app.iaa.IaaHelper;
import app.util2.Delegate;
import app.util4.JsEventSender;

import com.mixerboxlabs.commonlib.IaaDetails;

public final class IaaActionHandler extends IaaCallback {
	public final int actionType;
	public final Context context;
	public IaaActionHandler(Context context, int actionType) { super(0); this.actionType = actionType; this.context = context; }

	@Override public final void onResult(IaaDetails details) {
		switch (actionType) {
			case 0 -> JsEventSender.showInterstitialAd(context, this, true);
			default -> {
				if (details != null) {
					JsEventSender.showInterstitialAd((Activity) context, JsEventSender.adCallback, false);
				}
			}
		}
	}

	@Override public void onUrlAction(String urlString) {
		switch (actionType) { case 0 -> { super.onUrlAction(urlString); ArrayMap<String, Object> params = new ArrayMap<>(); params.put("url", urlString); AppDataUtils.logEvent(context, "showIaa", params); } default -> super.onUrlAction(urlString); }
	}

	@Override public boolean shouldOverrideUrlLoading(Activity activity, WebView view, String urlString) {
		// Returns false only when the URL is neither an ad link nor handled by openLink, so the
		// web view loads it itself; a null dialog target is skipped.
		return switch (actionType) { case 0 -> { boolean isAd = super.shouldOverrideUrlLoading(activity, view, urlString); Delegate ctrl = IaaHelper.iaaController; if (isAd) { DismissibleDialog dialog = (DismissibleDialog) ctrl.getTarget(); if (dialog != null) dialog.dismissDialog(); } else if (ExternalLinkOpener.openLink(context, urlString)) { DismissibleDialog dialog = (DismissibleDialog) ctrl.getTarget(); if (dialog != null) dialog.dismissDialog(); } else { yield false; } yield true; } default -> super.shouldOverrideUrlLoading(activity, view, urlString); };
	}
}

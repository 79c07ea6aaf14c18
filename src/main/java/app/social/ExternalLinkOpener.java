/*
 * Static helpers for sizing, locale and relative-time text, routing links to the right app, and
 * keeping the user's magazine source subscriptions. Subscription state is one Gson-serialized list
 * of MagazineSources under the shared-preferences key sp-key-magazine_subscribe.
 * subscribedChannels, isSubscriptionChanged and isSourceSubscribed only read that list.
 * toggleSubscription edits it and passes it to saveSubscriptions, which tells the JS layer,
 * rewrites the key and asks the server to update the user library. openLink chooses by URL prefix
 * whether a link is handled here or left to the caller, and falls back to openPlayStore or
 * showToast when an app cannot be launched.
 */
package app.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import news.ui.AppContextHolder;
import app.util4.JsEventSender;

import com.google.gson.Gson;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.SchemeHandler;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.protocal.request.UpdateUserLibraryRequest;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse.MagazineSources;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.drasaren.news.protocal.request.MbNewsRequest;

public abstract class ExternalLinkOpener {
	/**
	 * The last toast shown through showToast, shared by all callers so the next call can cancel it
	 * before showing its own.
	 */
	public static Toast currentToast;
	
	public static int dimenToPx(int dimenId, Context context) {
		// getDimension already returns pixels; the cast truncates, so 12.9 becomes 12.
		return (int) context.getResources().getDimension(dimenId);
	}
	
	public static int dpToPx(Context context, int i) {
		// Adding 0.5 before the cast rounds to nearest: 10dp at density 2.625 gives 26.25 + 0.5,
		// so 26 pixels.
		return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5f);
	}
	
	public static String localeTag(Context context) {
		String language = Locale.getDefault().getLanguage();
		// Try reading country from network carrier first
		String country;
		// The carrier's country wins over the locale's; an empty carrier value, or any exception
		// such as a null TelephonyManager, falls back to the locale country.
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			country = tm.getNetworkCountryIso();
			if (country == null || country.length() == 0) {
				country = Locale.getDefault().getCountry();
			}
		} catch (Exception e) {
			country = Locale.getDefault().getCountry();
		}
		// The tag is built as language-country and then lowercased as a whole, so language en with
		// carrier tw yields en-tw.
		return (language + "-" + country.toUpperCase()).toLowerCase();
	}
	
	public static String formatRelativeTime(Context context, long targetTime) {
		// Zero or negative times give an empty string. Every unit below comes from truncating
		// integer division of the millisecond gap.
		if (targetTime <= 0) return "";
		long now = System.currentTimeMillis();
		if (now > targetTime) {
			long diff = now - targetTime;
			long minute = (diff / (1000)) / 60;
			long hour = minute / 60;
			long day = hour / 24;
			// Past times: more than six whole days shows the full date, two to six days the
			// weekday name, and exactly one day the time_yesterday string; 90 minutes ago gives
			// hour 1, so "1" plus the singular hour suffix.
			if (day > 6) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
				return sdf.format(new Date(targetTime));
			} else if (day > 0) {
				SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
				Date d = new Date(targetTime);
				if (day == 1) return context.getString(R.string.time_yesterday);
				return sdf.format(d);
			} else if (hour > 0) {
				return hour == 1 ? hour + context.getString(R.string.time_hour_ago) : (hour + context.getString(R.string.time_hours_ago));
			} else if (minute > 0) {
				return minute == 1 ? minute + context.getString(R.string.time_minute_ago) : (minute + context.getString(R.string.time_minutes_ago));
			} else {
				return context.getString(R.string.time_just_now);
			}
		} else {
			long diff = targetTime - now;
			long minute = (diff / (1000)) / 60;
			long hour = minute / 60;
			long day = hour / 24;
			// Future times test each unit with strictly greater than one, so a gap of 1 day 5
			// hours skips days and shows 29 hours, and any gap under 2 minutes shows the
			// live_starting string.
			if (day > 1) {
				return String.format(context.getString(R.string.live_in_days), day);
			} else if (hour > 1) {
				return String.format(context.getString(R.string.live_in_hours), hour);
			} else if (minute > 1) {
				return String.format(context.getString(R.string.live_in_minutes), minute);
			} else {
				return context.getString(R.string.live_starting);
			}
		}
	}
	
	/**
	 * Gson turns an empty preference into null, so that case yields an empty result.
	 */
	public static ArrayList<ChannelVectorItem> subscribedChannels(List<ChannelVectorItem> curatedItems) {
		var sharedPreferences = AppContextHolder.prefs.sharedPreferences;
		var json = sharedPreferences.getString("sp-key-magazine_subscribe", "");
		var type = new SubscribedSourcesType().getType();
		List<MagazineSources> list = (List<MagazineSources>) new Gson().fromJson(json, type);
		if (list == null) {
			list = new ArrayList<>();
		}
		final ArrayList<ChannelVectorItem> channels = new ArrayList<>();
		// The result follows stored-list order, and an item matched by several stored entries is
		// added once for each match.
		for (var s : list) {
			if (!s.isSubscribe) continue;
			for (var item : curatedItems) {
				if (s.isSubscribe && Objects.equals(item.getId(), s._id)) {
					channels.add(item);
				}
			}
		}
		return channels;
	}
	
	/**
	 * Returns false only for http or https links that are not Play Store detail pages, leaving
	 * them to the caller. Every other link returns true, even when launching fails and only a
	 * toast or a log results.
	 */
	public static boolean openLink(Context context, String urlString) {
		// Play Store web links open in the store app
		if (urlString.startsWith("https://play.google.com/store/apps/details?id=")) {
			openPlayStore(context, urlString);
			return true;
		}
		
		//check if urlString contains "http", and if it does, that means its not a deep link
		if (urlString.startsWith("http:") || urlString.startsWith("https:")) {
			return false;
		}
		
		if (urlString.startsWith("mbnews:")) {
			SchemeHandler.handleScheme(context, urlString);
		} else if (urlString.startsWith("intent:")) {
			//for situation of no installed app, extract url from urlString
			try {
				// The parsed intent loses any explicit component, selector and URI grant flags and
				// gains the browsable category, so only activities that declare it can match.
				var intent = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME);
				if (intent != null) {
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setComponent(null);
					intent.setSelector(null);
					intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
							| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
							| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
					if (context.getPackageManager().resolveActivity(intent,
							PackageManager.MATCH_DEFAULT_ONLY) != null) {
						context.startActivity(intent);
					} else {
						// With no matching activity, the browser_fallback_url extra opens in an
						// in-app web dialog; the cast requires the context to be a
						// FragmentActivity.
						String url = intent.getStringExtra("browser_fallback_url");
						if (url != null) {
							var dialogFragment = WebDialogFragment.newInstance(null, url);
							dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "InAppWeb");
						} else {
							ExternalLinkOpener.showToast(context, context.getString(R.string.message_try_again_later));
						}
					}
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
				ExternalLinkOpener.showToast(context, context.getString(R.string.message_try_again_later));
			}
		} else if (urlString.contains("play.google.com/store/apps/details?id=")) {
			openPlayStore(context, urlString);
		} else if (urlString.startsWith("mailto:")) {
			try {
				// Only the recipient address goes into the ACTION_SEND intent; the subject and
				// body of the mailto link are not passed on.
				var mailTo = MailTo.parse(urlString);
				var sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
				sendIntent.setType("message/rfc822");
				context.startActivity(sendIntent);
			} catch (Exception e) {
				e.printStackTrace();
				ExternalLinkOpener.showToast(context, context.getString(R.string.message_try_again_later));
			}
		} else {
			try {
				// Any other scheme is tried as ACTION_VIEW; startActivity throws when no installed
				// app handles it.
				var browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(urlString));
				context.startActivity(browserIntent);
			} catch (Exception e) {
				if (urlString.startsWith("market:")) {
					//read id from urlString
					try {
						String id = urlString.split("id=")[1];
						var browserIntent = new Intent(Intent.ACTION_VIEW);
						browserIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + id));
						context.startActivity(browserIntent);
					} catch (Exception ex) {
						ex.printStackTrace();
						ExternalLinkOpener.showToast(context, context.getString(R.string.message_try_again_later));
					}
				} else {
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	/**
	 * Reports a change when there is no stored list, when the counts differ, or when any new id is
	 * missing as a substring of the stored JSON text; otherwise it returns false.
	 */
	public static boolean isSubscriptionChanged(ArrayList<MagazineSources> newList) {
		var sharedPreferences = AppContextHolder.prefs.sharedPreferences;
		var json = sharedPreferences.getString("sp-key-magazine_subscribe", "");
		var type = new SubscriptionSnapshotType().getType();
		List<MagazineSources> list = (List<MagazineSources>) new Gson().fromJson(json, type);
		if (list == null) {
			return true;
		}
		if (newList.size() != list.size()) {
			return true;
		}
		for (var source : newList) {
			if (!json.contains(source._id)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the isSubscribe flag of the last stored entry with the same id, or false when no
	 * entry or no stored list exists.
	 */
	public static boolean isSourceSubscribed(MagazineSources source) {
		var sharedPreferences = AppContextHolder.prefs.sharedPreferences;
		var json = sharedPreferences.getString("sp-key-magazine_subscribe", "");
		var type = new SourceSubscriptionType().getType();
		List<MagazineSources> list = (List<MagazineSources>) new Gson().fromJson(json, type);
		if (list == null) {
			return false;
		}
		boolean is = false;
		for (var s : list) {
			if (s._id.equals(source._id)) {
				is = s.isSubscribe;
			}
		}
		return is;
	}
	
	public static void openPlayStore(Context context, String urlString) {
		try {
			String id = urlString.split("id=")[1];
			var browserIntent = new Intent(Intent.ACTION_VIEW);
			browserIntent.setData(Uri.parse("market://details?id=" + id));
			context.startActivity(browserIntent);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				var browserIntent = new Intent(Intent.ACTION_VIEW);
				browserIntent.setData(Uri.parse(urlString));
				context.startActivity(browserIntent);
			} catch (Exception ex) {
				ex.printStackTrace();
				ExternalLinkOpener.showToast(context, context.getString(R.string.message_try_again_later));
			}
		}
	}
	
	public static void showToast(Context context, String msg) {
		// Cancelling the previous toast makes quick successive messages replace each other instead
		// of queueing.
		if (currentToast != null) currentToast.cancel();
		currentToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		currentToast.show();
	}
	
	/**
	 * Order: notify JS with a title-to-id map built from the list, store the full list as JSON,
	 * then send an update-user-library request. A JSONException skips only the JS notification;
	 * storing and the request still run.
	 */
	public static void saveSubscriptions(List<MagazineSources> list) {
		var jsonObject = new JSONObject();
		try {
			final Activity context = app.social.AppContextHolder.activity;
			jsonObject.put("subscribeMagazine", AppDataUtils.buildTitleIdMap(
					new JSONArray(new Gson().toJson(list))));
			JsEventSender.dispatchParams(jsonObject, new JSONObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		var prefs = AppContextHolder.prefs;
		prefs.sharedPreferences.edit().putString("sp-key-magazine_subscribe", new Gson().toJson(list)).apply();

		var updateUserLibraryRequest = new UpdateUserLibraryRequest();
		ClientProxy.instance(prefs.context).sendRequest(MbNewsRequest.UPDATE_USER_LIBRARY, updateUserLibraryRequest);
	}
	
	/**
	 * With no stored list, the source becomes the only entry whatever its flag. Otherwise a
	 * matching entry is marked subscribed or removed, an unknown subscribed source is appended,
	 * and an unknown unsubscribed source changes nothing; the list is saved in every case.
	 */
	public static void toggleSubscription(MagazineSources source) {
		var sharedPreferences = AppContextHolder.prefs.sharedPreferences;
		var json = sharedPreferences.getString("sp-key-magazine_subscribe", "");
		var type = new SubscriptionUpdateType().getType();
		List<MagazineSources> list = (List<MagazineSources>) new Gson().fromJson(json, type);
		if (list == null) {
			//add the source and save
			var newList = new ArrayList<MagazineSources>();
			newList.add(source);
			saveSubscriptions(newList);
			return;
		}
		
		// temp picks up a stored entry only when an unsubscribe matches (the last one if several
		// do), and its _id is what allows the removal below.
		MagazineSources temp = new MagazineSources();
		var isExist = false;
		for (var s : list) {
			if (s._id.equals(source._id)) {
				if (source.isSubscribe) {
					s.isSubscribe = true;
				} else {
					temp = s;
				}
				isExist = true;
			}
		}
		if (!isExist && source.isSubscribe) {
			list.add(source);
		} else if (temp._id != null) {
			list.remove(temp);
		}
		saveSubscriptions(list);
	}
}

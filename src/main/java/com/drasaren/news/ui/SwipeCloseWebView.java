/*
 * A nested-scrolling WebView that passes touches to an optional gesture detector and snaps a
 * parent view back on release. It also reports, once per page, when the reader nears the bottom.
 * listenerNotified keeps that report from repeating until setSeenVisible(false) clears it.
 */
package com.drasaren.news.ui;

import app.social.AppContextHolder;
import app.social.AppDataUtils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flurry.sdk.Z_2;
import com.telefonica.nestedscrollwebview.NestedScrollWebView;

public class SwipeCloseWebView extends NestedScrollWebView {
    public final Context context;
    public GestureDetector gestureDetector;
    public View parentView;
    /**
     * The constructor replaces this with a fifth of the screen width, e.g. 1080 px gives 216.
     */
    public int swipeThreshold = 120;
    /**
     * The share of the scaled content height that scrollY plus the view height must reach before
     * the listener fires.
     */
    public float scrollThreshold = 0.2f;
    public boolean listenerNotified = false;
    public IWebViewListener listener = null;

    public SwipeCloseWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 預設的設定
        Z_2.i(context);
        swipeThreshold = Z_2.f.widthPixels / 5;
        Activity activity = AppContextHolder.activity;

        // Only a Double setting replaces the 0.2 default.
        Object threshold = AppDataUtils.getSettingOrDefault("scrollToBottomThreshold", "double");
        if (threshold instanceof Double) {
            scrollThreshold = ((Double) AppDataUtils.getSettingOrDefault("scrollToBottomThreshold", "float")).floatValue();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Without a detector, touches get only the web view's own handling.
        if (gestureDetector == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // On release, a parent whose x is still below swipeThreshold is scrolled back to 0,0.
            if (parentView != null && parentView.getX() < swipeThreshold) {
                parentView.scrollTo(0, 0);
            }
        }
        // The detector sees every event first; the web view's own handling runs only when the
        // detector does not consume it.
        return (gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev));
    }

    // Whether the scroll-to-bottom of the current page has been reported; a new page starts unseen
    public void setSeenVisible(boolean seen) {
        this.listenerNotified = seen;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    @Override
    public final void reload() {
        super.reload();
        scrollTo(0, 0);
    }

    public void setGestureDetector(GestureDetector detector) {
        this.gestureDetector = detector;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldL, int oldT) {
        try {
            float position = getContentHeight();
            Z_2.i(context);
            DisplayMetrics displayMetrics = Z_2.f;
            // A new empty DisplayMetrics keeps the density read from throwing on null.
            if (displayMetrics == null) {
                displayMetrics = new DisplayMetrics();
            }
            // Content height times density gives pixels, e.g. 3000 at density 2 is 6000.
            position = (float) Math.floor(position * displayMetrics.density);
            int mHeight = getMeasuredHeight();
            // This needs scrollY above one view height and scrollY plus the view height at or past
            // the threshold share. With a 1800 view, 6000 content and 0.2 (1200 needed), scrollY
            // 1900 qualifies.
            if (getScrollY() > mHeight && getScrollY() + mHeight >= scrollThreshold * position && !listenerNotified) {
                if (listener != null) {
                    listener.onScrollToBottom();
                    // The flag is set only when a listener exists, so a listener attached later
                    // can still be notified.
                    listenerNotified = true;
                }
            }
        } catch (Exception e) {
        }
        // Errors in the check are caught, so this always runs.
        super.onScrollChanged(l, t, oldL, oldT);
    }

    public void setListener(IWebViewListener listener) {
        this.listener = listener;
    }

    public interface IWebViewListener {
        void onScrollToBottom();
    }
}

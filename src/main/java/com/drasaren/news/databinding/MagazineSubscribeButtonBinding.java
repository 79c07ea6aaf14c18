/*
 * Wraps an already inflated RelativeLayout that contains one required text view. There is no
 * inflate method, so a binding comes only from bind over a view built elsewhere. The rootView and
 * subscribeLayout fields refer to the same object.
 */
package com.drasaren.news.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class MagazineSubscribeButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * bind passes the root for both this field and rootView, so changes through either reach the
     * same layout.
     */
    @NonNull
    public final RelativeLayout subscribeLayout;

    @NonNull
    public final TextView subscribeText;

    /** The same view as subscribeText, under the name of its id. */
    @NonNull
    public final TextView btnActionRlActionTextTv;

    public MagazineSubscribeButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView subscribeText,
            @NonNull RelativeLayout subscribeLayout) {
        this.rootView = rootView;
        this.subscribeText = subscribeText;
        this.subscribeLayout = subscribeLayout;
        this.btnActionRlActionTextTv = subscribeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MagazineSubscribeButtonBinding bind(@NonNull View rootView) {
        // The text view is the only lookup, so it is the only id the exception can name.
        int id = R.id.btn_action_rl_action_text_tv;
        TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
        if (subscribeText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens after the lookup; a root that is not a RelativeLayout throws
        // ClassCastException.
        RelativeLayout subscribeLayout = (RelativeLayout) rootView;
        return new MagazineSubscribeButtonBinding(subscribeLayout, subscribeText, subscribeLayout);
    }
}

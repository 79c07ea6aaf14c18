/*
 * Gives typed access to the mb_appbar layout: an AppBarLayout root with a title text view, a
 * LinearLayout named pushCenterButton and an ImageView. The inflate overloads build the tree and
 * call bind. bind requires all three children and builds the binding from them, or throws naming
 * the first id not found.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasaren.android.news_tw.R;

public final class MbAppbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final TextView mbAppbarTitleTv;

    @NonNull
    public final LinearLayout pushCenterButton;

    @NonNull
    public final ImageView pushCenterIv;

    public MbAppbarBinding(@NonNull AppBarLayout rootView, @NonNull TextView mbAppbarTitleTv,
            @NonNull LinearLayout pushCenterButton, @NonNull ImageView pushCenterIv) {
        this.rootView = rootView;
        this.mbAppbarTitleTv = mbAppbarTitleTv;
        this.pushCenterButton = pushCenterButton;
        this.pushCenterIv = pushCenterIv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MbAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the AppBarLayout root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbAppbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the AppBarLayout root, which
        // bind casts.
        View root = inflater.inflate(R.layout.mb_appbar, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when the flag is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbAppbarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run title, button, image; the first null among them decides the id in the
        // message.
        missingId: {
            id = R.id.mb_appbar_title_tv;
            TextView mbAppbarTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mbAppbarTitleTv == null) {
                break missingId;
            }

            id = R.id.push_center_button;
            LinearLayout pushCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (pushCenterButton == null) {
                break missingId;
            }

            id = R.id.push_center_iv;
            ImageView pushCenterIv = ViewBindings.findChildViewById(rootView, id);
            if (pushCenterIv == null) {
                break missingId;
            }

            // A root of any class other than AppBarLayout throws ClassCastException here.
            return new MbAppbarBinding((AppBarLayout) rootView, mbAppbarTitleTv, pushCenterButton,
                    pushCenterIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

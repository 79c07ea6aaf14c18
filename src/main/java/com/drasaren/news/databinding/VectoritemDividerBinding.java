/*
 * Gives typed access to the vectoritem_divider layout: a LinearLayout root containing two
 * ConstraintLayouts (mainView and vectoritemDividerMoreLayout), an ImageView, three text views and
 * a plain View stored as viewTopPadding. Both inflate overloads build the tree and call bind. bind
 * requires all seven children, looking them up in the order main view, more image, more layout,
 * more text, second title, title, top padding, and throws a NullPointerException naming the first
 * one it cannot find. Fields are final and set only through the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class VectoritemDividerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout mainView;

    @NonNull
    public final ImageView vectoritemDividerMoreIv;

    @NonNull
    public final ConstraintLayout vectoritemDividerMoreLayout;

    @NonNull
    public final TextView vectoritemDividerMoreTv;

    @NonNull
    public final TextView vectoritemDividerTitle2Tv;

    @NonNull
    public final TextView vectoritemDividerTitleTv;

    /**
     * Typed only as View, so a widget of any class with the id view_top_padding satisfies the
     * lookup.
     */
    @NonNull
    public final View viewTopPadding;

    public VectoritemDividerBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout mainView, @NonNull ImageView vectoritemDividerMoreIv,
            @NonNull ConstraintLayout vectoritemDividerMoreLayout,
            @NonNull TextView vectoritemDividerMoreTv, @NonNull TextView vectoritemDividerTitle2Tv,
            @NonNull TextView vectoritemDividerTitleTv, @NonNull View viewTopPadding) {
        this.rootView = rootView;
        this.mainView = mainView;
        this.vectoritemDividerMoreIv = vectoritemDividerMoreIv;
        this.vectoritemDividerMoreLayout = vectoritemDividerMoreLayout;
        this.vectoritemDividerMoreTv = vectoritemDividerMoreTv;
        this.vectoritemDividerTitle2Tv = vectoritemDividerTitle2Tv;
        this.vectoritemDividerTitleTv = vectoritemDividerTitleTv;
        this.viewTopPadding = viewTopPadding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VectoritemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VectoritemDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view the layout root; the parent only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.vectoritem_divider, parent, false);
        if (attachToParent) {
            // A true flag with a null parent makes addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VectoritemDividerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Seven lookups share one id variable; each assignment overwrites the last, so after a
        // break it holds only the failing id.
        missingId: {
            id = R.id.main_view;
            ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.vectoritem_divider_more_iv;
            ImageView vectoritemDividerMoreIv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemDividerMoreIv == null) {
                break missingId;
            }

            id = R.id.vectoritem_divider_more_layout;
            // A view with this id that is not a ConstraintLayout throws ClassCastException here,
            // before the null check.
            ConstraintLayout vectoritemDividerMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemDividerMoreLayout == null) {
                break missingId;
            }

            id = R.id.vectoritem_divider_more_tv;
            TextView vectoritemDividerMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemDividerMoreTv == null) {
                break missingId;
            }

            id = R.id.vectoritem_divider_title_2_tv;
            // The second title is checked before the first, so if both are absent the message
            // names vectoritem_divider_title_2_tv.
            TextView vectoritemDividerTitle2Tv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemDividerTitle2Tv == null) {
                break missingId;
            }

            id = R.id.vectoritem_divider_title_tv;
            TextView vectoritemDividerTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemDividerTitleTv == null) {
                break missingId;
            }

            id = R.id.view_top_padding;
            View viewTopPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewTopPadding == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new VectoritemDividerBinding((LinearLayout) rootView, mainView,
                    vectoritemDividerMoreIv, vectoritemDividerMoreLayout, vectoritemDividerMoreTv,
                    vectoritemDividerTitle2Tv, vectoritemDividerTitleTv, viewTopPadding);
        }
        // Example: with only vectoritem_divider_more_tv missing, the fourth lookup breaks and the
        // message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

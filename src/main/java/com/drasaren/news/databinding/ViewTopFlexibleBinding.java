/*
 * Wraps the view_top_flexible layout, whose root is the only bound view. bind stores that root as
 * rootView and as topFlexible, and the constructor also copies topFlexible into viewTopFlexible
 * and flexibleView.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasaren.android.news_tw.R;

public final class ViewTopFlexibleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View topFlexible;

    /** The same view as topFlexible, under the names the list holders use. */
    @NonNull
    public final View viewTopFlexible;

    /**
     * Also set from topFlexible, so after construction three fields share one reference.
     */
    @NonNull
    public final View flexibleView;

    public ViewTopFlexibleBinding(@NonNull View rootView,
            @NonNull View topFlexible) {
        this.rootView = rootView;
        this.topFlexible = topFlexible;
        this.viewTopFlexible = topFlexible;
        this.flexibleView = topFlexible;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopFlexibleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopFlexibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_top_flexible, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopFlexibleBinding bind(@NonNull View rootView) {
        // The carousel, grid and media bindings null-check the view before calling here; this
        // check covers direct callers, throwing with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout is the one view, so it is also the flexible spacer.
        return new ViewTopFlexibleBinding(rootView, rootView);
    }
}

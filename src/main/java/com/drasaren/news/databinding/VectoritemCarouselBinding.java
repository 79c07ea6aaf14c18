/*
 * Gives typed access to the vectoritem_carousel layout: a LinearLayout root with an indicator
 * LinearLayout, a RecyclerView, an included top spacer wrapped in its own ViewTopFlexibleBinding,
 * and a second plain View stored as viewTopFlexibleP2. Both inflate overloads end in bind. bind
 * looks the four children up in that order, binds the spacer through ViewTopFlexibleBinding.bind,
 * and throws naming the first id not found.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class VectoritemCarouselBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout vectoritemCarouselIndicatorLl;

    @NonNull
    public final RecyclerView vectoritemCarouselRv;

    /**
     * A nested binding over the view_top_flexible view, not the view itself; its view fields all
     * refer to that one view.
     */
    @NonNull
    public final ViewTopFlexibleBinding viewTopFlexible;

    @NonNull
    public final View viewTopFlexibleP2;

    public VectoritemCarouselBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vectoritemCarouselIndicatorLl,
            @NonNull RecyclerView vectoritemCarouselRv, @NonNull ViewTopFlexibleBinding viewTopFlexible,
            @NonNull View viewTopFlexibleP2) {
        this.rootView = rootView;
        this.vectoritemCarouselIndicatorLl = vectoritemCarouselIndicatorLl;
        this.vectoritemCarouselRv = vectoritemCarouselRv;
        this.viewTopFlexible = viewTopFlexible;
        this.viewTopFlexibleP2 = viewTopFlexibleP2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VectoritemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VectoritemCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value the layout root that bind casts.
        View root = inflater.inflate(R.layout.vectoritem_carousel, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VectoritemCarouselBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vectoritem_carousel_indicator_ll;
            LinearLayout vectoritemCarouselIndicatorLl = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemCarouselIndicatorLl == null) {
                break missingId;
            }

            id = R.id.vectoritem_carousel_rv;
            RecyclerView vectoritemCarouselRv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemCarouselRv == null) {
                break missingId;
            }

            id = R.id.view_top_flexible;
            View viewTopFlexible = ViewBindings.findChildViewById(rootView, id);
            if (viewTopFlexible == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always gets a found view; it
            // wraps that view as both its root and its spacer.
            ViewTopFlexibleBinding binding_viewTopFlexible = ViewTopFlexibleBinding.bind(viewTopFlexible);

            id = R.id.view_top_flexible_p2;
            // Still required after the nested binding is built; if it is missing the exception
            // names view_top_flexible_p2 and the nested binding is discarded.
            View viewTopFlexibleP2 = ViewBindings.findChildViewById(rootView, id);
            if (viewTopFlexibleP2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new VectoritemCarouselBinding((LinearLayout) rootView, vectoritemCarouselIndicatorLl,
                    vectoritemCarouselRv, binding_viewTopFlexible, viewTopFlexibleP2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

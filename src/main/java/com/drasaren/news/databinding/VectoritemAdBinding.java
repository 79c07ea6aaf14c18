/*
 * Gives typed access to the vectoritem_ad layout, a LinearLayout root with one FrameLayout
 * container. Inflating here or passing a ready tree both end in bind, which requires that
 * container and throws with its resource name if it is absent.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class VectoritemAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout vectoritemAdContainer;

    public VectoritemAdBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout vectoritemAdContainer) {
        this.rootView = rootView;
        this.vectoritemAdContainer = vectoritemAdContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VectoritemAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VectoritemAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout root rather than the parent.
        View root = inflater.inflate(R.layout.vectoritem_ad, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException from addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VectoritemAdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vectoritem_ad_container;
            // A view with this id that is not a FrameLayout throws ClassCastException on
            // assignment.
            FrameLayout vectoritemAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemAdContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new VectoritemAdBinding((LinearLayout) rootView, vectoritemAdContainer);
        }
        // Only reachable through the break, with id still set to the container's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the vectoritem_grid layout: a LinearLayout root with a GridRecyclerView
 * and an included top spacer exposed as a nested ViewTopFlexibleBinding. Both inflate overloads
 * call bind, which finds the grid first and then the spacer, and throws naming the first missing
 * id.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.ui.vector.GridRecyclerView;

public final class VectoritemGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GridRecyclerView vectoritemGridRv;

    /**
     * Wraps the view_top_flexible child; all of the nested binding's view fields refer to that one
     * view.
     */
    @NonNull
    public final ViewTopFlexibleBinding viewTopFlexible;

    public VectoritemGridBinding(@NonNull LinearLayout rootView,
            @NonNull GridRecyclerView vectoritemGridRv, @NonNull ViewTopFlexibleBinding viewTopFlexible) {
        this.rootView = rootView;
        this.vectoritemGridRv = vectoritemGridRv;
        this.viewTopFlexible = viewTopFlexible;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VectoritemGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VectoritemGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater's return value the layout root.
        View root = inflater.inflate(R.layout.vectoritem_grid, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VectoritemGridBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.vectoritem_grid_rv;
            // A view with this id that is not a GridRecyclerView throws ClassCastException on
            // assignment.
            GridRecyclerView vectoritemGridRv = ViewBindings.findChildViewById(rootView, id);
            if (vectoritemGridRv == null) {
                break missingId;
            }

            id = R.id.view_top_flexible;
            View viewTopFlexible = ViewBindings.findChildViewById(rootView, id);
            if (viewTopFlexible == null) {
                break missingId;
            }
            // Reached only with a non-null spacer, so the nested bind's own null check cannot fire
            // here.
            ViewTopFlexibleBinding binding_viewTopFlexible = ViewTopFlexibleBinding.bind(viewTopFlexible);

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new VectoritemGridBinding((LinearLayout) rootView, vectoritemGridRv,
                    binding_viewTopFlexible);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the summarize_popwindow_view layout, a LinearLayout root that holds a
 * content LinearLayout and a WebView among its descendants. Both inflate overloads end in bind,
 * which checks iv_exit, layout_header, content_layout and web_view in that order and throws naming
 * the first absent one. The binding exposes the root as root, together with contentLayout and
 * webView.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class SummarizePopwindowViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The layout's root; getRoot returns this field.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final WebView webView;

    public SummarizePopwindowViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivExit,
            @NonNull ConstraintLayout layoutHeader,
            @NonNull LinearLayout contentLayout,
            @NonNull WebView webView) {
        this.root = rootView;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SummarizePopwindowViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummarizePopwindowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With the flag false the inflater returns the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.summarize_popwindow_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when the flag is true, else addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummarizePopwindowViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_exit;
            // All four lookups must succeed before any binding exists, so a missing exit image
            // fails binding even when the web view is present.
            ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.layout_header;
            ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            // A view with this id that is not a WebView throws ClassCastException on assignment.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new SummarizePopwindowViewBinding((LinearLayout) rootView, ivExit, layoutHeader,
                    contentLayout, webView);
        }
        // id is whichever of the four ids was assigned last before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

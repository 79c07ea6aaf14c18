package com.drasaren.news.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SummarizePopwindowViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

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
}

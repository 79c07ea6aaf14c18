package com.drasaren.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTopFlexibleBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View topFlexible;

    public ViewTopFlexibleBinding(@NonNull View rootView,
            @NonNull View topFlexible) {
        this.rootView = rootView;
        this.topFlexible = topFlexible;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

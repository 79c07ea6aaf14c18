package com.drasaren.news.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MagazineSubscribeButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout subscribeLayout;

    @NonNull
    public final TextView subscribeText;

    public MagazineSubscribeButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView subscribeText,
            @NonNull RelativeLayout subscribeLayout) {
        this.rootView = rootView;
        this.subscribeText = subscribeText;
        this.subscribeLayout = subscribeLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package com.drasaren.news.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class VectoritemAdBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}

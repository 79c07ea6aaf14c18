package com.drasaren.news.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentMbidVerificationCodeBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}

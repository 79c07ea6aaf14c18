/*
 * Supplies a ViewPager with the prebuilt views of an IntroPageBuilder list. Each view is added to
 * the container when its position is instantiated, serves as its own key, and is removed when
 * destroyed. pages must be assigned before the pager calls getCount.
 */
package com.drasaren.news.ui.onboarding;

import app.onboarding.IntroPageBuilder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class IntroPageAdapter extends PagerAdapter {
    public List<IntroPageBuilder> pages;

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pages.get(position).view;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires every page's root view to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}

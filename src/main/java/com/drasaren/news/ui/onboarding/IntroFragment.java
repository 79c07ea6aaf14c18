/*
 * Shows the onboarding intro as a ViewPager of two pages, "about" and "notification". Each page is
 * an IntroPageBuilder created in onCreate and served by IntroPageAdapter, which reads the very
 * same pages list. onCreateView applies optional backgrounds from the "sp-key-intro-settings"
 * JSON, adds one dot indicator per page, attaches an IntroPageChangeListener and calls
 * selectPage(0). selectPage recolors the dots and rebinds the shared action button to the chosen
 * page's builder.
 */
package com.drasaren.news.ui.onboarding;

import app.webui.ClickListener;

import app.onboarding.IntroPageBuilder;
import app.onboarding.IntroPageChangeListener;

import app.social.CountFormatter;
import app.social.ExternalLinkOpener;

import app.tasks.TaskRunner;

import news.ui.AppContextHolder;

import icons.TintedDrawable;

import iconfont.MaterialIcon;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mikepenz.iconics.view.IconicsImageView;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.IntroSettings;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroFragment extends OnboardingFragment implements View.OnClickListener {
    public IntroPageAdapter pageAdapter;
    public final ArrayList<IntroPageBuilder> pages = new ArrayList();
    public ViewPager viewPager;
    public RelativeLayout actionLayout;
    public LinearLayout indicatorLayout;

    @Override
    public final void trackEnd() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "intro";

        JSONObject aboutData = new JSONObject();
        try {
            aboutData.put("type", "about");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject notificationData = new JSONObject();
        try {
            notificationData.put("type", "notification");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The page order fixes the indexes: 0 is "about", driven by a TaskRunner with code 9, and
        // 1 is "notification", driven by IntroAdvanceRunnable. The dots and selectPage follow this
        // order.
        IntroAdvanceRunnable introAdvanceRunnable = new IntroAdvanceRunnable(this);
        TaskRunner action = new TaskRunner(this, 9);
        pages.add(new IntroPageBuilder(getContext(), action, "about"));
        pages.add(new IntroPageBuilder(getContext(), introAdvanceRunnable, "notification"));

        getContext();
        IntroPageAdapter adapter = new IntroPageAdapter();
        // The adapter gets the same list object, not a copy, so its getCount is always
        // pages.size().
        adapter.pages = pages;
        pageAdapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_onboarding_intro, container, false);
        viewPager = rootView.findViewById(R.id.onboarding_intro_vp);
        indicatorLayout = rootView.findViewById(R.id.onboarding_intro_indicator_ll);
        actionLayout = rootView.findViewById(R.id.onboarding_intro_action_rl);
        SharedPreferences preferences = AppContextHolder.prefs.sharedPreferences;
        String introSettingsSettings = preferences.getString("sp-key-intro-settings", "{}");
        IntroSettings introSettings = (IntroSettings) new Gson().fromJson(introSettingsSettings, IntroSettings.class);

        // Empty strings count as unset. The color goes on the inflated root, while the drawable
        // goes on the onboarding_intro_root_cl view found inside it. An unknown drawable name
        // resolves to id 0 and leaves that view unchanged.
        if (introSettings.backgroundColor != null && !introSettings.backgroundColor.isEmpty()) {
            rootView.setBackgroundColor(Color.parseColor(introSettings.backgroundColor));
        }

        if (introSettings.background != null && !introSettings.background.isEmpty()) {
            int resId = getResources().getIdentifier(introSettings.background, "drawable", getContext().getPackageName());
            if (resId != 0) {
                rootView.findViewById(R.id.onboarding_intro_root_cl).setBackground(getContext().getDrawable(resId));
            }
        }

        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new IntroPageChangeListener(this));
        // The dot row is rebuilt only when its child count differs from the number of pages. With
        // two pages and an empty row, for example, it gets two dots.
        if (indicatorLayout.getChildCount() != pages.size()) {
            indicatorLayout.removeAllViews();
            for (int i = 0; i < pages.size(); i++) {
                IconicsImageView imageView = new IconicsImageView(getContext(), null);

                TintedDrawable drawable = new TintedDrawable(getContext());
                drawable.setIconRes(MaterialIcon.gmd_brightness_1);
                // The glyph is 3dp, centred by FIT_CENTER inside a 13 by 13 dp view.
                drawable.setSizePx((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, drawable.context.getResources().getDisplayMetrics()));
                // This starting tint is replaced straight away, because selectPage(0) recolors
                // every dot.
                drawable.setTint(ColorStateList.valueOf(getResources().getColor(R.color.white_alpha45)));

                imageView.setIcon(drawable);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ExternalLinkOpener.dpToPx(getContext(), 13), ExternalLinkOpener.dpToPx(getContext(), 13));
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
                indicatorLayout.addView(imageView);
            }
        }
        indicatorLayout.setVisibility(View.VISIBLE);
        // This runs after the dots exist, so the first page's dot is highlighted and the action
        // button is bound to page 0.
        selectPage(0);
        return rootView;
    }

    public final void selectPage(int index) {
        // An out-of-range index is ignored and changes nothing.
        if (index < 0 || index >= pages.size()) return;
        IntroPageBuilder builder = pages.get(index);

        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            // Every dot is grey except the selected one, which is blue. With two pages, index 1
            // gives grey then blue.
            int color = Color.parseColor("#D9D9D9");
            if (i == index) color = Color.parseColor("#71D8FF");
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            CountFormatter.tintImage(imageView, color);
        }

        // A new listener replaces the previous one, so the button always acts for the page being
        // shown.
        actionLayout.setOnClickListener(new ClickListener(builder, 2));

        TextView actionText = actionLayout.findViewById(R.id.onboarding_intro_action_tv);
        actionText.setText(builder.actionText);
        // Text color and background are changed only when the builder sets them, so a page without
        // them keeps the values left by the previously selected page.
        if (builder.actionTextColor != null) {
            actionText.setTextColor(Color.parseColor(builder.actionTextColor));
        }

        if (builder.actionBackgroundColor != null) {
            actionLayout.getBackground().clearColorFilter();
            actionLayout.getBackground().setColorFilter(Color.parseColor(builder.actionBackgroundColor), PorterDuff.Mode.SRC_IN);
        }
    }

    public void onClick(View view) {
    }
}

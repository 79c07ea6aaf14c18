/*
 * Gives typed access to the onboarding_new_fragment_layout, a ConstraintLayout root with a
 * FrameLayout, two ImageViews and two title text views. There is no bind method. The two-argument
 * inflate inflates, checks each required id in a fixed nested order and builds the binding; the
 * three-argument inflate calls it and then optionally attaches the root. The rootView, root and
 * constraintRoot fields all end up as the same ConstraintLayout.
 */
package com.drasaren.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasaren.android.news_tw.R;

public final class OnboardingNewFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout continueLayout;

    @NonNull
    public final ImageView loginLogo;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final ImageView notificationImage;

    /**
     * Set from the same argument as constraintRoot, and the factory passes the root view both here
     * and as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final ConstraintLayout constraintRoot;

    public OnboardingNewFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout continueLayout,
            @NonNull ImageView loginLogo,
            @NonNull TextView mainTitle,
            @NonNull ImageView notificationImage,
            @NonNull ConstraintLayout root,
            @NonNull TextView subTitle) {
        this.rootView = rootView;
        this.continueLayout = continueLayout;
        this.loginLogo = loginLogo;
        this.mainTitle = mainTitle;
        this.notificationImage = notificationImage;
        this.root = root;
        this.subTitle = subTitle;
        // Copies root, not rootView; the two agree only because the factory passes one object for
        // both.
        this.constraintRoot = root;
    }

    @NonNull
    public static OnboardingNewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; the parent only provides layout params.
        OnboardingNewFragmentLayoutBinding binding = inflate(inflater, parent);
        // Attaching happens only after all lookups succeed; a true flag with a null parent throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(binding.rootView);
        }
        return binding;
    }

    @NonNull
    public static OnboardingNewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent may be null; then the root gets no container layout params.
        View view = inflater.inflate(R.layout.onboarding_new_fragment_layout, parent, false);
        // id is updated before each lookup so that, when any check fails, control falls out of the
        // nested ifs with id naming that lookup.
        int id = R.id.fl_continue;
        FrameLayout continueLayout = ViewBindings.findChildViewById(view, R.id.fl_continue);
        if (continueLayout != null) {
            id = R.id.login_action_text_tv;
            // Required: a null here ends the chain, and the message names login_action_text_tv.
            TextView loginActionText = ViewBindings.findChildViewById(view, R.id.login_action_text_tv);
            if (loginActionText != null) {
                id = R.id.login_logo_iv;
                ImageView loginLogo = ViewBindings.findChildViewById(view, R.id.login_logo_iv);
                if (loginLogo != null) {
                    id = R.id.main_title;
                    TextView mainTitle = ViewBindings.findChildViewById(view, R.id.main_title);
                    if (mainTitle != null) {
                        id = R.id.onboarding_notification_image;
                        ImageView notificationImage = ViewBindings.findChildViewById(view, R.id.onboarding_notification_image);
                        if (notificationImage != null) {
                            // The cast happens before the sub_title lookup, so a root of another
                            // class throws ClassCastException even if sub_title is missing.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = R.id.sub_title;
                            TextView subTitle = ViewBindings.findChildViewById(view, R.id.sub_title);
                            if (subTitle != null) {
                                return new OnboardingNewFragmentLayoutBinding(root, continueLayout, loginLogo, mainTitle, notificationImage, root, subTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: with main_title absent, id was last set to R.id.main_title, and that resource's
        // name ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

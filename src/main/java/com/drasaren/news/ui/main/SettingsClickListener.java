/*
 * Handles a click in one of three ways, chosen by `kind`. Kind 0 logs an old-user login click and
 * opens the onboarding bottom sheet. Kind 1 asks the user to confirm logout. Any other kind opens
 * a channel's profile URL in an in-app web dialog. The first constructor takes a settings fragment
 * and an ArrayMap of event parameters with a caller-chosen kind, and the second fixes kind to 2
 * with a channel item and a context. `owner` and `data` are untyped and cast per branch, so the
 * kind must match the constructor that was used.
 */
package com.drasaren.news.ui.main;

import app.news.feed.ShowKeyboardRunnable;
import app.social.AppDataUtils;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.ui.dialogs.MessageDialog;
import com.drasaren.news.ui.dialogs.fragments.ProfileWebDialogFragment;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.drasaren.news.ui.onboarding.OnboardingBottomSheetDialog;

import java.util.Map;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are special; every other value takes the profile-dialog path.
     */
    public final int kind;

    public final Object data;
    public final Object owner;

    /**
     * Pass 0 or 1 here: any other kind reaches the default branch, which casts the ArrayMap to
     * ChannelVectorItem and throws ClassCastException.
     */
    public SettingsClickListener(SettingsFragment fragment, ArrayMap arrayMap, int i) {
        this.kind = i;
        this.owner = fragment;
        this.data = arrayMap;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) owner;
                // The source is kept in a static field, so it stays set until other code
                // overwrites it.
                OnboardingActivity.fromSource = "settings";
                Map map = (Map) data;
                // This writes into the map passed at construction, so the "type" entry stays in it
                // for any later use of the same map.
                map.put("type", "oldUserLogin");
                AppDataUtils.logEvent(fragment.getContext(), "clickItem", map);
                OnboardingBottomSheetDialog dialog = new OnboardingBottomSheetDialog("");
                // The cast needs the fragment's context to be a FragmentActivity.
                dialog.show(((FragmentActivity) fragment.getContext()).getSupportFragmentManager(), "OnboardingBottomSheetDialog");
                break;
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) owner;
                // Returns without a dialog when the fragment is detached or its activity is
                // closing, because every string and the dialog itself come from that activity.
                if ((fragment.getActivity() == null) || fragment.getActivity().isFinishing()) {
                    return;
                }
                MessageDialog dialog = new MessageDialog(fragment.getActivity(), fragment.getActivity().getString(R.string.dialog_logout_title), fragment.getActivity().getString(R.string.dialog_logout_message));
                // OK runs a ShowKeyboardRunnable built with code 25, this listener and the same
                // parameter map; cancel has no action.
                dialog.setActionButton(fragment.getActivity().getString(R.string.button_ok), new ShowKeyboardRunnable(25,this, (ArrayMap) data));
                dialog.setCancelButton(fragment.getActivity().getString(R.string.button_cancel), null);
                dialog.show();
                break;
            }
            default: {
                ChannelVectorItem item = (ChannelVectorItem) data;
                ProfileWebDialogFragment dialogFragment = new ProfileWebDialogFragment(item.getProfileURL());
                // Here `owner` is the Context from the second constructor, and it must be a
                // FragmentActivity for the fragment manager call.
                dialogFragment.show(((FragmentActivity) owner).getSupportFragmentManager(), "inAppWeb");
            }
        }
    }

    public SettingsClickListener(ChannelVectorItem item, Context context) {
        this.kind = 2;
        this.data = item;
        this.owner = context;
    }
}

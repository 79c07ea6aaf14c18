package app.onboarding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.drasaren.news.ui.onboarding.EmailFragment;
import com.drasaren.news.ui.onboarding.ZipCodeFragment;
import com.drasaren.news.ui.social.UserInfoSettingFragment;

/**
 * Follows an input field: 0 the email page's address, 1 the zip code (the action turns on at 5
 * digits), 2 the profile's handle (its error goes away once something is typed).
 */
public final class HandleTextWatcher implements TextWatcher {
    public final Object fragment;
    public final int mode;

    public HandleTextWatcher(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        switch (mode) {
            case 0: {
                // The send action looks enabled only while there is something to send
                ((EmailFragment) fragment).actionLayout.setAlpha(text.isEmpty() ? 0.5f : 1f);
                break;
            }
            case 1: {
                ((ZipCodeFragment) fragment).binding.onboardingActionTv.setEnabled(text.length() == 5 && text.matches("[0-9]+"));
                break;
            }
            default: {
                UserInfoSettingFragment settingFragment = (UserInfoSettingFragment) fragment;
                if (!text.isEmpty()) settingFragment.binding.tvUserHandleError.setVisibility(View.GONE);
            }
        }
    }
}

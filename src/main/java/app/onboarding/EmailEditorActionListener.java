/*
 * On the keyboard's Next action, calls EmailFragment.sendVerificationCode on the held fragment and
 * reports the event as handled.
 */
package app.onboarding;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.drasaren.news.ui.onboarding.EmailFragment;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final EmailFragment emailFragment;

    public EmailEditorActionListener(EmailFragment emailFragment) {
        this.emailFragment = emailFragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT -> {
                EmailFragment.sendVerificationCode(emailFragment);
                yield true;
            }
            // Returning false for every other action, Done included, leaves the TextView to apply
            // its own default handling.
            default -> false;
        };
    }
}

package app.tasks;

import app.webui.IndexedActionListener;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.drasaren.news.ui.classes.MbNewsBaseFragment;
import com.drasaren.news.ui.dialogs.ReportMainDialog;
import com.drasaren.news.ui.onboarding.EmailFragment;
import com.drasaren.news.ui.onboarding.IntroFragment;
import com.drasaren.news.ui.onboarding.OnboardingBottomSheetDialog;
import com.drasaren.news.ui.onboarding.ZipCodeFragment;
import com.drasaren.news.ui.social.UserInfoSettingFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.onesignal.g1_2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A posted or queued task; mode picks what it does with target.
 */
public final class TaskRunner implements Runnable {
    public final Object target;
    public final int mode;

    public TaskRunner(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                // The push centre is open: its badge goes away
                MbNewsBaseFragment fragment = (MbNewsBaseFragment) target;
                if (fragment.badgeDrawable != null) fragment.badgeDrawable.setVisible(false);
                return;
            }
            case 3: {
                ((ReportMainDialog) target).dismiss();
                return;
            }
            case 5: {
                // "Log in to summarize": the login sheet over the article (a WebDialogFragment)
                // When the sheet hands over the token, the article's summary opens.
                WebDialogFragment fragment = (WebDialogFragment) target;
                new OnboardingBottomSheetDialog(false, new IndexedActionListener(fragment, 1)).show(fragment.getChildFragmentManager(), "OnboardingBottomSheetDialog");
                return;
            }
            case 8: {
                showKeyboard(((EmailFragment) target).emailInput);
                return;
            }
            case 9: {
                // The "about" page's action shows the next intro page
                IntroFragment fragment = (IntroFragment) target;
                fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1, true);
                return;
            }
            case 10: {
                ((InputMethodManager) target).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return;
            }
            case 11: {
                showKeyboard(((ZipCodeFragment) target).binding.onboardingZipCodeEt);
                return;
            }
            case 12: {
                showKeyboard(((UserInfoSettingFragment) target).binding.etUserName);
                return;
            }
            case 14: {
                // Push switches as OneSignal tags: on removes the tag, off sends "false"
                JsonObject settings = (JsonObject) target;
                JSONObject tags = new JSONObject();
                try {
                    for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
                        JsonElement value = entry.getValue();
                        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                            tags.put(entry.getKey(), value.getAsBoolean() ? "" : "false");
                        } else if (value.isJsonPrimitive()) {
                            tags.put(entry.getKey(), value.getAsString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.v("debug-push", "send push settings tag to OneSignal, " + tags);
                g1_2.Q(tags);
                return;
            }
            default:
        }
    }

    private static void showKeyboard(EditText editText) {
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}

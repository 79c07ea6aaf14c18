/*
 * When the Pinview calls a, shows the fragment's loading view, then sends a SEND_VERIFICATION_CODE
 * request with the entered pin and the stored verify token. After that it logs a "verification" /
 * "fill" login event.
 */
package app.onboarding;

import news.ui.AppContextHolder;
import app.core2.AppComponents;
import app.social.AppDataUtils;

import android.content.Context;
import android.view.View;

import com.goodiebag.pinview.Pinview;
import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.SendMbVerifyCodeRequest;
import com.drasaren.news.ui.onboarding.OnboardingActivity;
import com.drasaren.news.ui.onboarding.VerificationCodeFragment;
import com.drasaren.news.protocal.request.MbNewsRequest;

public final class VerificationCodeListener implements Pinview.PinViewEventListener {

    public final VerificationCodeFragment fragment;

    public VerificationCodeListener(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Pinview pinView) {
        final VerificationCodeFragment f = fragment;
        // The loading view is shown before the request is sent, and nothing in this class hides it
        // again.
        f.loadingView.setVisibility(View.VISIBLE);
        final AppComponents components = AppContextHolder.prefs;
        final Context context = components.context;
        final ClientProxy clientProxy = ClientProxy.instance(context);
        // If "sp-key-ems-verify-token" is absent, the token defaults to an empty string and the
        // request is still sent.
        clientProxy.sendRequest(MbNewsRequest.SEND_VERIFICATION_CODE,
                new SendMbVerifyCodeRequest(pinView.getValue(),
                        components.sharedPreferences.getString("sp-key-ems-verify-token", "")
                ));
        // The event is logged right after the request is queued, whatever that request's outcome
        // turns out to be.
        AppDataUtils.logLoginReaction(f.getContext(), OnboardingActivity.fromSource, "verification", (String) components.store.f.loginType, "fill", MbNewsApplication.analyticFastPast);
    }
}

/*
 * Base class for onboarding pages. It logs a "start" analytics event when its view is created and
 * an "end" event when the view is destroyed, both tagged with pageName and the activity's
 * fromSource. It also holds the listener through which a page asks the activity to move.
 */
package com.drasaren.news.ui.onboarding;

import app.social.AppDataUtils;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class OnboardingFragment extends Fragment {
    public String pageName = "";
    /**
     * The hosting activity sets this before the page is shown, and subclasses read it to label
     * their action button.
     */
    public boolean isLastPage = false;
    public OnboardingPageListener listener;

    public void onPageEntered() {
    }

    public void onPageExited() {
    }

    public void trackStart() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "start");
        params.put("page", pageName);
        params.put("from", OnboardingActivity.fromSource);
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }

    public void trackEnd() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "end");
        params.put("page", pageName);
        params.put("from", OnboardingActivity.fromSource);
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        trackStart();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * This is final so the end event always follows view teardown; a subclass changes the event's
     * payload by overriding trackEnd instead.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        trackEnd();
    }


    public interface OnboardingPageListener {
        void onNext();
        void onPrevious();
        void onNavigate(int page);
    }
}

/*
 * Onboarding page that asks for a zip code of at most five characters. The action button saves the
 * typed text to the in-memory store and to shared preferences, sends an UPDATE_USER_METADATA
 * request, posts a ZipCodeChangedEvent and advances. The skip button only advances. The action
 * button starts disabled and the field carries a HandleTextWatcher. trackEnd adds the current
 * field text to the onboarding end event.
 */
package com.drasaren.news.ui.onboarding;

import app.core2.AppComponents;
import app.onboarding.HandleTextWatcher;
import app.social.AppDataUtils;
import app.social.NewsPreferences;
import events.ZipCodeChangedEvent;
import app.tasks.TaskRunner;

import news.ui.AppContextHolder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.databinding.FragmentOnboardingZipCodeBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.request.UpdateUserMetadataRequest;

import org.greenrobot.eventbus.EventBus;
import com.drasaren.news.protocal.request.MbNewsRequest;

public class ZipCodeFragment extends OnboardingFragment implements View.OnClickListener {
    
    /**
     * Assigned in onCreateView. onClick and trackEnd read it, so they rely on the view already
     * being created.
     */
    public FragmentOnboardingZipCodeBinding binding;
    
    @Override
    public final void onClick(View v) {
        // Both buttons share this listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.onboarding_action_tv:
                //Update local user metadata
                String zipCode = binding.onboardingZipCodeEt.getText().toString();
                
                AppComponents appComponents = AppContextHolder.prefs;
                // The store is updated before the preferences write and the request, so later
                // steps and subscribers of the event see the new value.
                appComponents.store.c.zipCode = zipCode;
                
                //Update SharedPreferences
                SharedPreferences.Editor editor = appComponents.sharedPreferences.edit();
                NewsPreference[] preferences = NewsPreferences.DEFAULT_NEWS_SOURCES;
                // apply writes to disk in the background, and the in-memory preference value
                // changes at once.
                editor.putString("sp-key-zip-code", zipCode).apply();
                
                //Update user metadata
                ClientProxy clientProxy = ClientProxy.instance(appComponents.context);
                UpdateUserMetadataRequest updateUserMetadataRequest = new UpdateUserMetadataRequest();
                // No result of the send is checked here; the event is posted and the page advances
                // right after.
                clientProxy.sendRequest(MbNewsRequest.UPDATE_USER_METADATA, updateUserMetadataRequest);
                
                // Lets other EventBus subscribers react to the changed zip code.
                EventBus.getDefault().post(new ZipCodeChangedEvent());
                // Without a listener the value is still saved, but the page does not advance.
                if (listener != null) {
                    listener.onNext();
                }
                break;
            case R.id.onboarding_action_skip_tv:
                // Skipping leaves the stored zip code unchanged and posts no event.
                if (listener != null) {
                    listener.onNext();
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "zipCode";
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        View rootView = inflater.inflate(R.layout.fragment_onboarding_zip_code, container, false);
        binding = FragmentOnboardingZipCodeBinding.bind(rootView);
        
        //Initialize Layout
        binding.onboardingZipCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.onboardingZipCodeEt.addTextChangedListener(new HandleTextWatcher(this, 1));
        // A TaskRunner tied to this fragment is posted to run 500 ms after the view is created.
        binding.onboardingZipCodeEt.postDelayed(new TaskRunner(this, 11), 500);
        
        // The button is created disabled; nothing in this method enables it.
        binding.onboardingActionTv.setEnabled(false);
        // On the last onboarding page the button reads Done instead of Next.
        binding.onboardingActionTv.setText(isLastPage ? R.string.button_done : R.string.button_next);
        binding.onboardingActionTv.setOnClickListener(this);
        
        binding.onboardingActionSkipTv.setOnClickListener(this);
        
        return binding.getRoot();
    }
    
    
    @Override
    public final void trackEnd() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", "end");
        params.put("page", pageName);
        params.put("from", OnboardingActivity.fromSource);
        // The field text is logged even when the user skipped, so it can be empty or differ from
        // what was saved.
        params.put("zipCode", binding.onboardingZipCodeEt.getText().toString());
        AppDataUtils.logEvent(getContext(), "onboarding", params);
    }
}

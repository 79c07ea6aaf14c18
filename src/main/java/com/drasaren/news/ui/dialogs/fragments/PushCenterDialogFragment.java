/*
 * Runs the push history screen. onCreateView checks the required children, builds the binding and
 * a PushCenterAdapter that uses the empty-message view, and sets listeners on the back, settings,
 * read-all and clear-all buttons. Each onStart registers with EventBus and reloads pushes, and
 * schedules a DispatchTask a second later when focusPushId is non-empty; onStop unregisters, so
 * UserUpdatedEvent reloads arrive only while started. onDestroy marks every loaded push read and
 * writes the list back through the adapter.
 */
package com.drasaren.news.ui.dialogs.fragments;

import app.webui.PushCenterClickListener;

import app.state.UserUpdatedEvent;
import app.tasks2.DispatchTask;
import app.summary.popup.SummaryHighlightClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.Push;
import com.drasaren.news.databinding.FragmentDialogPushCenterBinding;
import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushCenterDialogFragment extends MbNewsBaseDialogFragment {
    public FragmentDialogPushCenterBinding binding;
    /**
     * An empty value means no focus; only a non-empty value makes onStart schedule the delayed
     * task.
     */
    public String focusPushId;

    public RecyclerView recyclerView;
    public PushCenterAdapter adapter;

    public PushCenterDialogFragment() {
        focusPushId = "";
    }

    // leaves focusPushId unset
    public PushCenterDialogFragment(int ignored) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After the int constructor this logs null, since focusPushId was never assigned.
        Log.d("ann_de", "[PushCenterDialogFragment]focusPushId:" + focusPushId);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_dialog_push_center, viewGroup, false);
        // As in the other dialogs, missingId tracks the child being checked so the exception names
        // the first one missing.
        int missingId = R.id.back_button;
        LinearLayout backButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.clear_all_button;
            TextView clearAllButton = ViewBindings.findChildViewById(view, R.id.clear_all_button);
            if (clearAllButton != null) {
                missingId = R.id.fragment_push_center_abl;
                if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.fragment_push_center_abl) != null) {
                    missingId = R.id.fragment_push_center_empty_tv;
                    TextView emptyTextView = ViewBindings.findChildViewById(view, R.id.fragment_push_center_empty_tv);
                    if (emptyTextView != null) {
                        missingId = R.id.fragment_push_center_rv;
                        RecyclerView pushList = ViewBindings.findChildViewById(view, R.id.fragment_push_center_rv);
                        if (pushList != null) {
                            missingId = R.id.push_settings_button;
                            LinearLayout pushSettingsButton = ViewBindings.findChildViewById(view, R.id.push_settings_button);
                            if (pushSettingsButton != null) {
                                missingId = R.id.read_all_button;
                                TextView readAllButton = ViewBindings.findChildViewById(view, R.id.read_all_button);
                                if (readAllButton != null) {
                                    binding = new FragmentDialogPushCenterBinding((CoordinatorLayout) view, backButton,
                                            clearAllButton, emptyTextView, pushList, pushSettingsButton, readAllButton);

                                    adapter = new PushCenterAdapter(getContext());
                                    // Set before the first loadPushes in onStart, which changes
                                    // this view's visibility without a null check.
                                    adapter.emptyView = binding.emptyTextView;
                                    recyclerView = binding.recyclerView;
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerView.setAdapter(adapter);

                                    recyclerView.setItemAnimator(null);

                                    // Back, read-all and clear-all share PushCenterClickListener
                                    // bound to this fragment with codes 0, 1 and 2, while the
                                    // settings button uses SummaryHighlightClickListener with code
                                    // 3.
                                    binding.backButton.setOnClickListener(new PushCenterClickListener(this, 0));

                                    binding.pushSettingsButton.setOnClickListener(new SummaryHighlightClickListener(3));

                                    binding.readAllButton.setOnClickListener(new PushCenterClickListener(this, 1));
                                    binding.clearAllButton.setOnClickListener(new PushCenterClickListener(this, 2));
                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the unregister in onStop, so each start holds one registration; EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);

        // adapter is null only if onCreateView has not run on this instance.
        if (adapter != null) {
            adapter.loadPushes();

            // The null check covers the int constructor; both null and "" schedule nothing.
            if (focusPushId != null && !focusPushId.isEmpty()) {
                // A Handler made with no looper uses the calling thread's, the main thread here,
                // and runs DispatchTask with this fragment and code 1 after 1000 ms, once per
                // start.
                new Handler().postDelayed(new DispatchTask(this, 1), 1000);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.v("debug-lifecycle", new StringBuilder().append("PushCenterDialogFragment").append(".onStop").toString());

        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdatedEvent userUpdatedEvent) {
        // Reloading replaces the list from storage, so read flags changed only in memory are lost
        // until onDestroy saves them.
        if (adapter != null) {
            adapter.loadPushes();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("debug-lifecycle", new StringBuilder().append("PushCenterDialogFragment").append(".onDestroy").toString());

        // Every loaded push is set read before saving, so the next load shows them all with no
        // unread background.
        if (adapter != null) {
            for (final Object item : adapter.pushes) {
                ((Push) item).read = true;
            }
            // Writes the whole list, replacing the stored history with exactly the adapter's
            // current items.
            adapter.savePushes();
        }
    }
}

package com.drasaren.news.ui.dialogs.fragments;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.model.ChannelVectorItem;
import com.drasaren.news.ui.main.FeedJobsTest;
import com.drasaren.news.ui.main.VectorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channel profile web page, opened from a channel's "profile" link in the home feed. */
@RunWith(RobolectricTestRunner.class)
public class ChannelProfileJobsTest {
    @After
    public void finish() {
        FeedJobsTest.finishStarted();
    }

    @Test
    public void aChannelsProfileLinkOpensItsPageInLightModeAndCloseDismissesIt() throws Exception {
        ArticleJobsTest.startAsReturningUser();
        MainActivity activity = FeedJobsTest.launch();
        VectorFragment page = FeedJobsTest.shownPage(activity);
        int channel = FeedJobsTest.indexOf(page.adapter, ChannelVectorItem.class);
        RecyclerView.ViewHolder holder = FeedJobsTest.holderAt(page.binding.fragmentVectorRv, channel);
        View link = holder.itemView.findViewById(R.id.carouselitem_media_link_tv);
        assertTrue(link.isShown());
        link.performClick();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("inAppWeb") instanceof ProfileWebDialogFragment
                && activity.getSupportFragmentManager().findFragmentByTag("inAppWeb").isResumed());
        ProfileWebDialogFragment profile = (ProfileWebDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("inAppWeb");
        assertEquals("https://news.example/channels/ch_tech?darkmode=false", shadowOf(profile.binding.dialogWebWv).getLastLoadedUrl());
        assertTrue(profile.binding.webControlLayout.isShown());

        profile.binding.dialogWebCloseIv.performClick();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("inAppWeb") == null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("inAppWeb"));
    }

    @Test
    public void aProfileLinkWithAQueryKeepsItAndTheScreenOutlivesARotationWithThePageOpen() throws Exception {
        ArticleJobsTest.startAsReturningUser();
        ActivityController<MainActivity> controller = FeedJobsTest.started(Robolectric.buildActivity(MainActivity.class, new Intent())).setup();
        // the tabs are built first: their build removes the fragments it does not keep
        TestServer.idleUntil(() -> controller.get().currentFragment != null);
        new ProfileWebDialogFragment("https://news.example/channels/ch_tech?tab=posts").show(controller.get().getSupportFragmentManager(), "inAppWeb");
        TestServer.idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("inAppWeb") != null
                && controller.get().getSupportFragmentManager().findFragmentByTag("inAppWeb").isResumed());
        ProfileWebDialogFragment profile = (ProfileWebDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("inAppWeb");
        assertEquals("https://news.example/channels/ch_tech?tab=posts&darkmode=false", shadowOf(profile.binding.dialogWebWv).getLastLoadedUrl());

        // a rotation re-creates the screen with the page, then the tabs are built again
        controller.recreate();
        TestServer.idleUntil(() -> controller.get().currentFragment != null);
    }
}

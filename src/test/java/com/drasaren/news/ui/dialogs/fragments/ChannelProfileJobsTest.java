package com.drasaren.news.ui.dialogs.fragments;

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
import org.robolectric.RobolectricTestRunner;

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
}

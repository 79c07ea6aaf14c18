package com.drasaren.news.ui.dialogs.fragments;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.dialogs.MessageDialog;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SummaryJobsTest.ShadowLoadedWebView.class)
public class SummaryRulesTest {
    @Test
    public void summaryIsLoginGatedAndAStaleTokenIsRefreshedFirst() throws Exception {
        StubServer server = TestServer.start();
        ArticleJobsTest.startAsReturningUser();
        WebDialogFragment web = SummaryJobsTest.openArticle();
        // not logged in: the login dialog, no popup
        web.summarizeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog && dialog.isShowing());
        assertEquals(web.getString(R.string.dialog_summarize_login_title), ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        assertNull(web.getSummarizeState());
        dialog.dismiss();
        // logged in two days ago (the server's threshold is one day): the profile is fetched again, then the popup
        SummaryJobsTest.logIn(System.currentTimeMillis() - 2 * 86_400_000L);
        int fetched = server.received("funcs=getMbIdUserProfile").size();
        web.summarizeButton.performClick();
        assertNull(web.getSummarizeState());
        idleUntil(() -> web.getSummarizeState() != null && web.getSummarizeState().getPopupWindow().isShowing());
        assertEquals(fetched + 1, server.received("funcs=getMbIdUserProfile").size());
        assertNotEquals("token-1", AppContextHolder.prefs.sharedPreferences.getString("sp-key-user-accesstoken", ""));
        web.getSummarizeState().getPopupWindow().dismiss();
        // the token just fetched is fresh: the popup at once, no profile fetched
        web.summarizeButton.performClick();
        assertTrue(web.getSummarizeState().getPopupWindow().isShowing());
        assertEquals(fetched + 1, server.received("funcs=getMbIdUserProfile").size());
    }
}

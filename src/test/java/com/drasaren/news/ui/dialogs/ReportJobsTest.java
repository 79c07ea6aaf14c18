package com.drasaren.news.ui.dialogs;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.model.CommentVectorItem;
import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.social.CommentFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.social.SeenItemCache;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A comment is reported from its "more" menu, sent to the server and hidden from the thread. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /** Another reader's comment on the article, as the server keeps it; returns its id. */
    static String commentByAnotherReader(StubServer server, String news, String content) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/service?funcs=postComment&uuid=reader-2").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("news=" + java.net.URLEncoder.encode(news, "UTF-8") + "&content=" + content).getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(body).toString().replaceAll(".*?\"_id\":\"(m\\d+)\".*", "$1");
    }

    static CommentFragment openComments(WebDialogFragment web) throws Exception {
        web.commentToolbar.binding.llComment.performClick();
        FragmentActivity activity = web.requireActivity();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommentFragment") != null);
        CommentFragment comments = (CommentFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment");
        idleUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() > 0 && comments.getRecyclerView().getChildCount() > 0);
        return comments;
    }

    static boolean shows(CommentFragment comments, String id) {
        for (CommentVectorItem item : comments.getAdapter().getThreadCommentMsgList()) if (item.getCommentID().equals(id)) return true;
        return false;
    }

    @After
    public void forgetTheBlacklist() {
        SeenItemCache.prefsCache = null;   // the app's process ends with the test
    }

    @Test
    public void aReportedCommentIsSentAndHiddenAlsoAfterTheThreadReloads() throws Exception {
        ArticleJobsTest.startAsReturningUser();
        StubServer server = TestServer.start();
        String kept = commentByAnotherReader(server, "https://news.example/top/004", "good+read");
        String spam = commentByAnotherReader(server, "https://news.example/top/004", "buy+now");
        AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-mb-id", "mb-17")
                .putString("sp-key-user-handle", "amy").putString("sp-key-user-name", "Amy").commit();
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        idleUntil(() -> web.getThreadVector() != null);
        CommentFragment comments = openComments(web);
        assertTrue(shows(comments, spam));

        // the row's "more" menu: share, copy, report
        comments.getRecyclerView().getChildAt(0).findViewById(R.id.fl_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        menu.performItemClick(null, 2, 2);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReportMainDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_opt_report_comment).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(reasons instanceof ReportCommentDialog);
        ((ListView) reasons.findViewById(R.id.dialog_lv)).performItemClick(null, 0, 0);   // garbage
        reasons.findViewById(R.id.dialog_action_tv).performClick();

        idleUntil(() -> !server.received("funcs=reportComment").isEmpty());
        List<JsonObject> got = server.received("funcs=reportComment");
        JsonObject params = got.get(got.size() - 1).getAsJsonObject("params");
        assertEquals(spam, params.get("messageId").getAsString());
        assertEquals("CMT_GARBAGE", params.get("reason").getAsString());
        idleUntil(() -> !shows(comments, spam));

        // the thread opened again from the server keeps it hidden
        comments.dismiss();
        idleUntil(() -> web.requireActivity().getSupportFragmentManager().findFragmentByTag("CommentFragment") == null);
        CommentFragment again = openComments(web);
        idleUntil(() -> again.getComments().size() > 0);
        assertTrue(shows(again, kept));
        assertTrue(!shows(again, spam));
    }
}

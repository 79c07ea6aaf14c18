package com.drasaren.news.ui.social;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.dialogs.MessageDialog;
import com.drasaren.news.ui.dialogs.ReportMainDialog;
import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;

import com.drasaren.news.protocal.Client;

import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments on an article, from the article browser's comment button. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    static final String NEWS = "https://news.example/top/004";   // the first article of the home feed

    static StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
        ArticleJobsTest.startAsReturningUser();
    }

    /** A user logged in with a handle and a name, as the profile sheet leaves them. */
    static void logIn(String mbId, String handle, String name) {
        AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-mb-id", mbId)
                .putString("sp-key-user-handle", handle).putString("sp-key-user-name", name).commit();
    }

    /** Opens the first feed article and its comment sheet, and waits for the thread. */
    static CommentFragment openComments() throws Exception {
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        idleUntil(() -> web.getThreadVector() != null);
        web.commentToolbar.binding.llComment.performClick();   // the toolbar's comment button opens the comments
        FragmentActivity activity = web.requireActivity();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommentFragment") != null);
        CommentFragment comments = (CommentFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment");
        idleUntil(() -> comments.getToolbar() != null && !comments.getComments().isEmpty());
        return comments;
    }

    /** Types into the sheet's input and taps send, as the user does. */
    static void send(CommentFragment comments, String text) {
        comments.getToolbar().binding.etComment.setText(text);
        comments.getToolbar().binding.tvSend.performClick();
    }

    /** The texts of the comment rows the sheet shows. */
    static String shownTexts(CommentFragment comments) {
        RecyclerView list = comments.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            out.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_comment_content)).getText()).append('\n');
        return out.toString();
    }

    /** Another user, with a handle, comments on the article straight at the server. */
    static void commentAs(String mbId, String handle, String content) throws Exception {
        call("funcs=updateMbIdUserProfile&mbId=" + mbId + "&email=" + handle + "@example.com&handle=" + handle + "&displayName=" + handle);
        call("funcs=postComment&accountId=" + mbId + "&news=" + URLEncoder.encode(NEWS, "UTF-8") + "&content=" + URLEncoder.encode(content, "UTF-8"));
    }

    static void call(String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Client.serverUrl + "service?" + query).openConnection();
        c.setRequestMethod("POST");
        c.getInputStream().readAllBytes();
    }

    /** Lays out and draws a view as the screen does (the host draws nothing by itself). */
    static void drawn(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 800, 200);
        v.draw(new Canvas(Bitmap.createBitmap(800, 200, Bitmap.Config.ARGB_8888)));
    }

    /** The row the sheet shows for a comment's text. */
    static View row(CommentFragment comments, String text) {
        shownTexts(comments);
        RecyclerView list = comments.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_comment_content)).getText().toString().equals(text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    static List<JsonObject> received(String funcs) {
        return server.received("funcs=" + funcs);
    }

    /** The params of the last such request the server received. */
    static JsonObject lastSent(String funcs) {
        return received(funcs).get(received(funcs).size() - 1).getAsJsonObject("params");
    }

    @Test
    public void theArticlesCommentButtonOpensTheThreadFromTheServer() throws Exception {
        CommentFragment comments = openComments();
        // the sheet asks the server for the thread and keeps what it answers
        assertFalse(comments.getComments().isEmpty());
    }

    @Test
    public void scrollingToTheThreadsEndLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 21; i++) commentAs("mb-eve", "eve_e", "Eve's note " + i);
        CommentFragment comments = openComments();
        int shown = comments.getAdapter().getItemCount();
        comments.getRecyclerView().smoothScrollToPosition(shown - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> comments.getAdapter().getItemCount() > shown);
        // the next page (by the last comment's cursor) is appended: it holds Eve's first, the 21st newest
        assertTrue(comments.getAdapter().getThreadCommentMsgList().stream().anyMatch(c -> c.getContent().equals("Eve's note 1")));
    }

    @Test
    public void aPostedCommentShowsInTheThreadFromTheServer() throws Exception {
        logIn("mb-c1", "reader_c1", "Reader");
        CommentFragment comments = openComments();
        int posts = received("postComment").size();
        send(comments, "Well written, thanks");
        idleUntil(() -> shownTexts(comments).contains("Well written, thanks"));
        assertEquals(posts + 1, received("postComment").size());
        assertEquals("", comments.getToolbar().binding.etComment.getText().toString());
    }

    @Test
    public void theRulesShowOnceAndTheArticlesToolbarPostsAComment() throws Exception {
        logIn("mb-c2", "reader_c2", "Reader");
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        idleUntil(() -> web.getThreadVector() != null);
        web.commentToolbar.binding.flComment.performClick();   // taps the input: the rules show, and are accepted
        MessageDialog rules = (MessageDialog) ShadowDialog.getLatestDialog();
        rules.binding.dialogActionTv.performClick();
        web.commentToolbar.binding.etComment.setText("Posted from the article");
        web.commentToolbar.binding.tvSend.performClick();
        // the post opens the comment sheet, which shows it; the accepted rules are not asked again
        FragmentActivity activity = web.requireActivity();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommentFragment") != null);
        CommentFragment comments = (CommentFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment");
        idleUntil(() -> comments.getToolbar() != null && shownTexts(comments).contains("Posted from the article"));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MessageDialog).count());
    }

    @Test
    public void aReplyToACommentTagsItsWriterAndShowsUnderIt() throws Exception {
        commentAs("mb-bob", "bob_b", "Bob's take on it");
        logIn("mb-c3", "reader_c3", "Reader");
        CommentFragment comments = openComments();
        row(comments, "Bob's take on it").findViewById(R.id.ll_reply).performClick();
        assertEquals("@bob_b ", comments.getToolbar().binding.etComment.getText().toString());
        comments.getToolbar().binding.etComment.append("agreed");
        drawn(comments.getToolbar().binding.etComment);   // the mention span takes the tag as the screen draws it
        comments.getToolbar().binding.tvSend.performClick();
        idleUntil(() -> shownTexts(comments).contains("@bob_b agreed"));
        assertEquals("mbid:mb-bob", lastSent("postCommentReply").get("atUuid").getAsString());
    }

    @Test
    public void likingACommentAndTheNewsCountsAtTheServer() throws Exception {
        commentAs("mb-cat", "cat_c", "Cat likes this story");
        logIn("mb-c4", "reader_c4", "Reader");
        CommentFragment comments = openComments();
        row(comments, "Cat likes this story").findViewById(R.id.ll_like).performClick();
        idleUntil(() -> received("likeComment").size() > 0 && ((TextView) row(comments, "Cat likes this story").findViewById(R.id.tv_like)).getText().toString().equals("1"));
        // the news itself, from the sheet's toolbar
        comments.getToolbar().binding.llLike.performClick();
        idleUntil(() -> lastSent("likeComment").get("messageId").getAsString().equals("thread:th_top_004"));
        assertEquals("1", comments.getToolbar().binding.tvLike.getText().toString());
    }

    @Test
    public void closingTheSheetBeforeALikesAnswerComesLeavesTheAppRunning() throws Exception {
        commentAs("mb-gus", "gus_g", "Gus was quick");
        logIn("mb-c6", "reader_c6", "Reader");
        CommentFragment comments = openComments();
        FragmentActivity activity = comments.requireActivity();
        int likes = received("likeComment").size();
        row(comments, "Gus was quick").findViewById(R.id.ll_like).performClick();
        comments.dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();   // closed at once, before the server answers
        idleUntil(() -> received("likeComment").size() > likes);
        Thread.sleep(500);   // the answer comes back and runs on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCommentsMoreMenuSharesItsTextAndOpensTheReport() throws Exception {
        commentAs("mb-dan", "dan_d", "Dan shares a thought");
        logIn("mb-c5", "reader_c5", "Reader");
        CommentFragment comments = openComments();
        row(comments, "Dan shares a thought").findViewById(R.id.fl_more).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);   // share
        Intent chooser = shadowOf(comments.requireActivity()).getNextStartedActivity();
        assertEquals("Dan shares a thought", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        row(comments, "Dan shares a thought").findViewById(R.id.fl_more).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);   // report
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportMainDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aUserNotLoggedInGetsTheLoginSheetInsteadOfTheInput() throws Exception {
        CommentFragment comments = openComments();
        FragmentActivity activity = comments.requireActivity();
        comments.getToolbar().binding.flComment.performClick();   // taps the input
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("OnboardingBottomSheetDialog") != null);
        assertTrue(comments.isRemoving() || !comments.isAdded());
    }
}

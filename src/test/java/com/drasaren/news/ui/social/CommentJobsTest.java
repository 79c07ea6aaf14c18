package com.drasaren.news.ui.social;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.TestServer;
import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import news.ui.AppContextHolder;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J16: comments on an article, from the article browser's comment button. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    @Before
    public void start() throws Exception {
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

    static List<JsonObject> received(String funcs) throws Exception {
        return TestServer.start().received("funcs=" + funcs);
    }

    @Test
    public void theArticlesCommentButtonOpensTheThreadFromTheServer() throws Exception {
        CommentFragment comments = openComments();
        // the sheet asks the server for the thread and keeps what it answers
        assertFalse(comments.getComments().isEmpty());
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
}

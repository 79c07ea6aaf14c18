package com.drasaren.news.ui.social;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertFalse;

/** J16-J18: comments on an article, reporting one, the social profile. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    @Before
    public void start() throws Exception {
        ArticleJobsTest.startAsReturningUser();
    }

    @Test
    public void theArticlesCommentButtonOpensTheThreadFromTheServer() throws Exception {
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        idleUntil(() -> web.getThreadVector() != null);
        web.commentToolbar.binding.llComment.performClick();   // the toolbar's comment button opens the comments
        FragmentActivity activity = web.requireActivity();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommentFragment") != null);
        CommentFragment comments = (CommentFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment");
        // the sheet asks the server for the thread and keeps what it answers
        idleUntil(() -> !comments.getComments().isEmpty());
        assertFalse(comments.getComments().isEmpty());
    }
}

package com.drasaren.news.ui.social;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest.idleUntil;
import static org.junit.Assert.assertFalse;

/** J16-J18: comments on an article, reporting one, the social profile. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest {
    @Before
    public void start() throws Exception {
        ArticleJobsTest.startAsReturningUser();
    }

    @After
    public void stop() {
        new ArticleJobsTest().stop();
    }

    @Test
    public void theArticlesCommentButtonOpensTheThreadFromTheServer() throws Exception {
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        idleUntil(() -> web.getThreadVector() != null);
        web.commentToolbar.binding.tvSend.performClick();   // the toolbar's promote button opens the comments
        FragmentActivity activity = web.requireActivity();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommentFragment") != null);
        CommentFragment comments = (CommentFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentFragment");
        // the sheet asks the server for the thread and keeps what it answers
        idleUntil(() -> !comments.getComments().isEmpty());
        assertFalse(comments.getComments().isEmpty());
    }
}

package com.drasaren.news.ui.social;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.model.CommentVectorItem;
import com.drasaren.news.ui.dialogs.SocialErrorDialog;
import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.viewmodal.CommentViewModal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.social.LoginStatus;
import app.social.SocialUtils;
import news.ui.AppContextHolder;

import static com.drasaren.news.TestServer.idleUntil;
import static com.drasaren.news.ui.social.CommentJobsTest.commentAs;
import static com.drasaren.news.ui.social.CommentJobsTest.drawn;
import static com.drasaren.news.ui.social.CommentJobsTest.lastSent;
import static com.drasaren.news.ui.social.CommentJobsTest.logIn;
import static com.drasaren.news.ui.social.CommentJobsTest.openComments;
import static com.drasaren.news.ui.social.CommentJobsTest.received;
import static com.drasaren.news.ui.social.CommentJobsTest.send;
import static com.drasaren.news.ui.social.CommentJobsTest.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the comments rest on: the login gate, the mention, the input checks. */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {
    @Before
    public void start() throws Exception {
        CommentJobsTest.server = TestServer.start();
        ArticleJobsTest.startAsReturningUser();
    }

    @Test
    public void theLoginGateNeedsAnAccountThenAHandleAndAName() throws Exception {
        CommentFragment comments = openComments();
        CommentToolbar toolbar = comments.getToolbar();
        Context context = comments.requireContext();
        // no account: asked to log in
        assertEquals(LoginStatus.USER_NOT_LOGIN, SocialUtils.INSTANCE.getLoginState());
        assertEquals(context.getString(R.string.socail_login_comment_hint), toolbar.binding.etComment.getHint().toString());
        // an account without a handle: not registered, the like asks for the profile
        AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-mb-id", "mb-r1").putString("sp-key-user-name", "Reader").commit();
        assertEquals(LoginStatus.USER_NOT_REGISTER, SocialUtils.INSTANCE.getLoginState());
        toolbar.updateHint();
        assertEquals(context.getString(R.string.socail_register_comment_hint), toolbar.binding.etComment.getHint().toString());
        int likes = received("likeComment").size();
        toolbar.binding.llLike.performClick();
        FragmentActivity activity = comments.requireActivity();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("UserInfoSettingFragment") != null);
        assertEquals(likes, received("likeComment").size());
        // account, handle and name: logged in
        logIn("mb-r1", "reader_r1", "Reader");
        assertEquals(LoginStatus.USER_LOGIN, SocialUtils.INSTANCE.getLoginState());
        toolbar.updateHint();
        assertEquals(context.getString(R.string.socail_write_down_comment), toolbar.binding.etComment.getHint().toString());
    }

    @Test
    public void aMentionTagsOnlyAKnownHandleAndTheReplyCarriesThatUsersId() throws Exception {
        commentAs("mb-fay", "fay_f", "Fay was here");
        logIn("mb-r2", "reader_r2", "Reader");
        CommentFragment comments = openComments();
        CommentToolbar toolbar = comments.getToolbar();
        // "@handle" at the start or after a space, naming a user of the thread, is the tag
        for (String text : new String[]{"@fay_f hello", "hi @fay_f ok"}) {
            toolbar.binding.etComment.setText(text);
            drawn(toolbar.binding.etComment);
            assertEquals(text, "fay_f", toolbar.getToolbarTag().trim());
        }
        // a handle nobody in the thread has, or an @ inside a word, is no tag
        for (String text : new String[]{"@nobody hello", "mail@fay_f ok"}) {
            toolbar.binding.etComment.setText(text);
            drawn(toolbar.binding.etComment);
            assertEquals(text, "", toolbar.getToolbarTag());
        }
        toolbar.binding.etComment.setText("");   // left holding a span drawn at the test's size, the window relaid out without end
        // the reply tags the user whose handle the tag names, and nobody when none has it
        comments.setCommentCursor(comments.getComments().stream().filter(c -> c.getContent().equals("Fay was here")).findFirst().get().getCommentID());
        int replies = received("postCommentReply").size();
        toolbar.getListener().onReplyClick("@fay_f thanks", "fay_f ");
        idleUntil(() -> received("postCommentReply").size() == replies + 1);
        assertEquals("mbid:mb-fay", lastSent("postCommentReply").get("atUuid").getAsString());
        comments.setCommentCursor(lastSent("postCommentReply").get("replyTo").getAsString());
        toolbar.getListener().onReplyClick("@nobody thanks", "nobody");
        idleUntil(() -> received("postCommentReply").size() == replies + 2);
        assertFalse(lastSent("postCommentReply").has("atUuid"));
    }

    @Test
    public void anEmptyInputIsNotSentAndARepeatedCommentIsRefused() throws Exception {
        logIn("mb-r3", "reader_r3", "Reader");
        CommentFragment comments = openComments();
        int posts = received("postComment").size();
        send(comments, "");
        idleUntil(() -> true);   // whatever the tap started has run
        assertEquals(posts, received("postComment").size());
        send(comments, "Same words twice");
        idleUntil(() -> shownTexts(comments).contains("Same words twice"));
        // the server refuses the same words again; the sheet says so in the app's own words
        send(comments, "Same words twice");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SocialErrorDialog);
        TextView title = ((SocialErrorDialog) ShadowDialog.getLatestDialog()).getView().findViewById(R.id.dialog_title_tv);
        assertEquals(comments.getString(R.string.socail_duplicated_content), title.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCommentTenDaysOldShowsTenDaysNotTheDaysPastAWeek() {
        CommentVectorItem item = new CommentVectorItem();
        item.setCreated(System.currentTimeMillis() / 1000 - 10 * 86400);
        CommentViewModal.Companion.formatCreateTime(item);
        assertEquals("10.d", item.getShowCreateTime());
    }
}

package com.drasaren.news.ui.social;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.drasaren.news.TestServer;
import com.drasaren.news.ui.dialogs.UserInfoVerifyDialog;
import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A logged-in reader without a social profile sets a handle and a display name. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    static UserInfoSettingFragment shown(FragmentManager fm) throws Exception {
        idleUntil(() -> fm.findFragmentByTag("UserInfoSettingFragment") instanceof UserInfoSettingFragment
                && fm.findFragmentByTag("UserInfoSettingFragment").isResumed());
        return (UserInfoSettingFragment) fm.findFragmentByTag("UserInfoSettingFragment");
    }

    @Test
    public void theCommentInputAsksForAProfileWhichIsSavedAndReadBack() throws Exception {
        ArticleJobsTest.startAsReturningUser();
        StubServer server = TestServer.start();
        SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
        prefs.edit().putString("sp-key-mb-id", "mb-18").putString("sp-key-email", "ben@example.com").commit();
        WebDialogFragment web = ArticleJobsTest.openArticleFromFeed();
        idleUntil(() -> web.getThreadVector() != null);
        web.commentToolbar.binding.llComment.performClick();
        FragmentActivity activity = web.requireActivity();
        FragmentManager fm = activity.getSupportFragmentManager();
        idleUntil(() -> fm.findFragmentByTag("CommentFragment") != null && ((CommentFragment) fm.findFragmentByTag("CommentFragment")).getToolbar() != null);
        CommentFragment comments = (CommentFragment) fm.findFragmentByTag("CommentFragment");

        // tapping the comment input asks a reader with no handle for a profile; the server has none yet
        comments.getToolbar().binding.etComment.requestFocus();
        UserInfoSettingFragment sheet = shown(fm);
        idleUntil(() -> sheet.binding.etUserHandle.getText().toString().equals("ben"));   // from the email
        sheet.binding.etUserName.setText("ben reads");
        assertEquals("Ben reads", sheet.binding.etUserName.getText().toString());
        sheet.binding.rlUserInfoLogin.performClick();

        idleUntil(() -> !server.received("funcs=updateMbIdUserProfile").isEmpty() && ShadowDialog.getLatestDialog() instanceof UserInfoVerifyDialog);
        List<JsonObject> updates = server.received("funcs=updateMbIdUserProfile");
        JsonObject sent = updates.get(updates.size() - 1).getAsJsonObject("params");
        assertEquals("ben", sent.get("handle").getAsString());
        assertEquals("Ben reads", sent.get("displayName").getAsString());
        assertEquals("ben", prefs.getString("sp-key-user-handle", ""));
        assertEquals("Ben reads", prefs.getString("sp-key-user-name", ""));
        idleUntil(() -> fm.findFragmentByTag("UserInfoSettingFragment") == null);

        // opened again, the sheet reads the profile from the server: the handle is fixed, the name kept
        new UserInfoSettingFragment(saved -> Unit.INSTANCE).show(fm, "UserInfoSettingFragment");
        UserInfoSettingFragment again = shown(fm);
        idleUntil(() -> again.getSavedHandle().equals("ben"));
        assertEquals("@ben", again.binding.tvUserHandle.getText().toString());
        assertEquals(View.GONE, again.binding.etUserHandle.getVisibility());
        assertEquals("Ben reads", again.binding.etUserName.getText().toString());
        assertTrue(server.received("funcs=getMbIdUserProfile").size() >= 2);
    }
}

package com.drasaren.news.ui.social;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.TestServer;
import com.drasaren.news.protocal.model.CommentReplyVectorItem;
import com.drasaren.news.protocal.model.CommentVectorItem;
import com.drasaren.news.protocal.response.GetCommentThreadResponse;
import com.drasaren.news.ui.dialogs.fragments.ArticleJobsTest;
import com.drasaren.news.ui.vector.CommentAdapter;
import com.drasaren.news.viewmodal.CommentViewModal;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.social.SeenItemCache;
import app.userinfo.settings.CapitalizeFirstLetterWatcher;
import kotlin.Unit;
import news.ui.AppContextHolder;
import stubserver.StubServer;

import static com.drasaren.news.TestServer.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The rules the report and the profile jobs rest on: the blacklist, the capitalised name, the profile's input checks. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    static CommentVectorItem row(String id, String uuid, int type) {
        CommentVectorItem item = new CommentVectorItem();
        item.setCommentID(id);
        item.setUuid(uuid);
        item.setType(type);
        if (type == 1) item.setReplies(new ArrayList<>(List.of(new CommentReplyVectorItem())));
        return item;
    }

    static List<String> ids(List<CommentVectorItem> items) {
        List<String> out = new ArrayList<>();
        for (CommentVectorItem item : items) out.add(item.getCommentID() + (item.isBlock() ? "(blocked)" : ""));
        return out;
    }

    @Test
    public void blacklistedCommentsAndUsersAreLeftOutAndTheRestStay() throws Exception {
        SeenItemCache.prefsCache = new JSONObject("{\"comments\":[\"c2\"],\"users\":[\"42\"]}");
        // a page of the thread from the server: c2 is reported, mbid:42's comments are blocked
        GetCommentThreadResponse page = new Gson().fromJson("{\"_id\":\"th\",\"users\":{},\"likes\":[],\"dislikes\":[],\"messages\":["
                + "{\"_id\":\"c1\",\"uuid\":\"u1\",\"content\":\"a\"},{\"_id\":\"c2\",\"uuid\":\"u2\",\"content\":\"b\"},"
                + "{\"_id\":\"c3\",\"uuid\":\"mbid:42\",\"content\":\"c\"}]}", GetCommentThreadResponse.class);
        assertEquals(List.of("c1"), ids(CommentViewModal.Companion.toCommentVectorItems(page)));

        // rows already shown when a report lands: a blocked comment goes with its replies, a blocked reply stays marked
        CommentAdapter adapter = new CommentAdapter(new ArrayList<>(Arrays.asList(row("c1", "u1", 0), row("r1", "42", 1),
                row("c2", "u2", 0), row("r2", "u3", 1), row("c4", "u4", 0))), RuntimeEnvironment.getApplication(), (a, b, c) -> Unit.INSTANCE);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(FragmentActivity.class).setup().get().setContentView(list);
        adapter.filterBlockedComments(list, RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("c1", "r1(blocked)", "c4"), ids(adapter.getThreadCommentMsgList()));
        SeenItemCache.prefsCache = null;
    }

    @Test
    public void theNamesFirstLetterIsCapitalisedOnlyWhenItIsALowerCaseLatinLetter() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.addTextChangedListener(new CapitalizeFirstLetterWatcher());
        String[][] typed = {{"amy", "Amy"}, {"Zed", "Zed"}, {"a", "A"}, {"1abc", "1abc"}, {"émile", "émile"}};
        for (String[] t : typed) {
            name.setText(t[0]);
            assertEquals(t[1], name.getText().toString());
        }
    }

    @Test
    public void theProfileSheetRefusesEmptyFieldsAndShowsTheServersHandleError() throws Exception {
        ArticleJobsTest.startAsReturningUser();
        StubServer server = TestServer.start();
        AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-mb-id", "mb-rules").putString("sp-key-email", "cy@example.com").commit();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        new UserInfoSettingFragment(saved -> Unit.INSTANCE).show(activity.getSupportFragmentManager(), "UserInfoSettingFragment");
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("UserInfoSettingFragment") != null);
        UserInfoSettingFragment sheet = (UserInfoSettingFragment) activity.getSupportFragmentManager().findFragmentByTag("UserInfoSettingFragment");
        idleUntil(() -> sheet.binding.etUserHandle.getText().toString().equals("cy"));
        int sent = server.received("funcs=updateMbIdUserProfile").size();

        // both fields empty: each gets its message, nothing is sent
        sheet.binding.etUserHandle.setText("");
        sheet.binding.rlUserInfoLogin.performClick();
        assertEquals(View.VISIBLE, sheet.binding.tvUserHandleError.getVisibility());
        assertEquals(activity.getString(R.string.socail_handle_empty), sheet.binding.tvUserHandleError.getText().toString());
        assertEquals(activity.getString(R.string.socail_user_name_empty), sheet.binding.tvUserNameError.getText().toString());
        // typing a handle takes its error away; "done" on the name field sends nothing, "next" sends
        sheet.binding.etUserHandle.setText("b!");
        assertEquals(View.GONE, sheet.binding.tvUserHandleError.getVisibility());
        sheet.binding.etUserName.setText("Cy");
        sheet.binding.etUserName.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleUntil(() -> true);
        assertEquals(sent, server.received("funcs=updateMbIdUserProfile").size());
        sheet.binding.etUserName.onEditorAction(EditorInfo.IME_ACTION_NEXT);

        // the server refuses the handle's form: the sheet stays open with the handle's message
        idleUntil(() -> sheet.binding.tvHandleError.getVisibility() == View.VISIBLE);
        assertEquals(sent + 1, server.received("funcs=updateMbIdUserProfile").size());
        assertEquals(activity.getString(R.string.socail_user_name_error_format), sheet.binding.tvHandleError.getText().toString());
        assertTrue(sheet.isAdded());

        // a rotation re-creates the screen with the sheet on it
        controller.recreate();
        idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("UserInfoSettingFragment") instanceof UserInfoSettingFragment);
    }
}

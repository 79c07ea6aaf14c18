package com.drasaren.news.ui.main;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.TestServer;
import com.drasaren.news.classes.Push;
import com.drasaren.news.protocal.model.DividerVectorItem;
import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.drasaren.news.ui.dialogs.CouponDialog;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.TabPreferencesFragment;
import com.drasaren.news.ui.vector.VectorAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.social.PushNotifier;
import news.ui.AppContextHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tabs, feed pages, channel and section pages, coupons, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        TestServer.start();
        prefs = AppContextHolder.prefs.sharedPreferences;
        prefs.edit().putBoolean("sp-key-onboarding_finished", true).commit();
        PushNotifier.historyRef.set(null);
    }

    private static final java.util.List<ActivityController<?>> STARTED = new java.util.ArrayList<>();

    public static <T extends ActivityController<?>> T started(T controller) {
        STARTED.add(controller);
        return controller;
    }

    /** Ends the activities a test started, so their screens leave the event bus as the app's do. */
    @After
    public void finish() {
        finishStarted();
    }

    public static void finishStarted() {
        for (ActivityController<?> controller : STARTED) controller.pause().stop().destroy();
        STARTED.clear();
    }

    public static MainActivity launch() throws Exception {
        MainActivity activity = started(Robolectric.buildActivity(MainActivity.class, new Intent())).setup().get();
        TestServer.idleUntil(() -> activity.currentFragment != null || activity.isFinishing());
        return activity;
    }

    /** The page the home pager shows, once its first items are in. */
    public static VectorFragment shownPage(MainActivity activity) throws Exception {
        HomeFragment home = activity.homeFragment;
        TestServer.idleUntil(() -> home.pageAdapter.getCount() > 0);
        VectorFragment page = (VectorFragment) home.pageAdapter.getItem(home.viewPager.getCurrentItem());
        TestServer.idleUntil(() -> page.adapter.getItemCount() > 0 && page.binding != null);
        return page;
    }

    /** The view holder at the adapter position, after scrolling it into view. */
    public static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position);
    }

    public static int indexOf(VectorAdapter adapter, Class<?> kind) {
        for (int i = 0; i < adapter.items.size(); i++) if (kind.isInstance(adapter.items.get(i))) return i;
        throw new AssertionError("no " + kind.getSimpleName() + " in the list");
    }

    /** The in-app browser is shown (its page is left unloaded: the tests stop at its opening). */
    public static void assertOpensInTheBrowser(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("InAppWeb") instanceof WebDialogFragment);
    }

    /** The last fragment of the kind the activity holds (a launch promotion may sit over it). */
    public static Fragment onTop(androidx.fragment.app.FragmentActivity activity, Class<?> kind) {
        Fragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) found = f;
        return found;
    }

    @Test
    public void homeTabsListTheServersPagesWithTheBellBadgeAndTabPreferences() throws Exception {
        JsonObject history = new JsonObject();
        Push unread = new Push();
        unread.pushId = "p1";
        unread.title = "Breaking";
        history.add("p1", new Gson().toJsonTree(unread));
        PushNotifier.savePushHistory(RuntimeEnvironment.getApplication(), history);

        MainActivity activity = launch();
        HomeFragment home = activity.homeFragment;
        TestServer.idleUntil(() -> home.tabLayout.getTabCount() == 4);
        TabLayout tabs = home.tabLayout;
        String[] names = {"Spring", "Top", "Tech", "Life"};
        for (int i = 0; i < names.length; i++) assertEquals(names[i], String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals("the default page is shown", 1, home.viewPager.getCurrentItem());
        TestServer.idleUntil(() -> home.badgeDrawable.isVisible());
        assertEquals(1, home.badgeDrawable.getNumber());

        home.getView().findViewById(R.id.push_center_button).performClick();
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PushCenterDialogFragment") != null);
        activity.getSupportFragmentManager().findFragmentByTag("PushCenterDialogFragment").getParentFragmentManager()
                .beginTransaction().remove(activity.getSupportFragmentManager().findFragmentByTag("PushCenterDialogFragment")).commitNow();
        home.getView().findViewById(R.id.fragment_home_tab_preferences).performClick();
        TestServer.idleUntil(() -> onTop(activity, TabPreferencesFragment.class) != null);
    }

    @Test
    public void aFeedPageShowsEveryKindOfItemAndAnArticleOpensInTheBrowser() throws Exception {
        MainActivity activity = launch();
        VectorFragment page = shownPage(activity);
        Set<Integer> kinds = new HashSet<>();
        for (int i = 0; i < page.adapter.getItemCount(); i++) kinds.add(page.adapter.getItemViewType(i));
        for (int kind = VectorAdapter.TYPE_DIVIDER; kind <= VectorAdapter.TYPE_CHANNEL; kind++)
            assertTrue("item kind " + kind + " shown", kinds.contains(kind));

        RecyclerView list = page.binding.fragmentVectorRv;
        int card = indexOf(page.adapter, MagazineVectorItem.class);
        RecyclerView.ViewHolder holder = holderAt(list, card);
        assertEquals(((MagazineVectorItem) page.adapter.items.get(card)).getAppearance().mainTitle,
                ((TextView) holder.itemView.findViewById(R.id.magazine_title)).getText().toString());
        // the counter keeps room for a long like count without showing its placeholder number
        assertEquals(0, Color.alpha(((TextView) holder.itemView.findViewById(R.id.tv_like_space)).getCurrentTextColor()));
        holder.itemView.performClick();
        assertOpensInTheBrowser(activity);
    }

    @Test
    public void aDividersMoreOpensItsSectionAndACardsSourceItsChannel() throws Exception {
        MainActivity activity = launch();
        VectorFragment page = shownPage(activity);
        int divider = -1;
        for (int i = 0; i < page.adapter.items.size(); i++)
            if (page.adapter.items.get(i) instanceof DividerVectorItem && ((DividerVectorItem) page.adapter.items.get(i)).getMore() != null) divider = i;
        RecyclerView.ViewHolder holder = holderAt(page.binding.fragmentVectorRv, divider);
        holder.itemView.findViewById(R.id.vectoritem_divider_more_layout).performClick();
        TestServer.idleUntil(() -> onTop(activity, VectorFragment.class) != null && onTop(activity, VectorFragment.class) != activity.vectorFragment);
        VectorFragment section = (VectorFragment) onTop(activity, VectorFragment.class);
        TestServer.idleUntil(() -> section.adapter.getItemCount() > 0 && section.binding != null);
        assertEquals("section", section.pageType);
        assertEquals("Technology", section.binding.fragmentVectorTitleTv.getText().toString());
        // the page covers the feed it opens over and keeps its taps
        assertTrue(section.getView().getBackground().getOpacity() == PixelFormat.OPAQUE && section.getView().isClickable());
        assertEquals("Tech story 13", ((MagazineVectorItem) section.adapter.items.get(0)).getAppearance().mainTitle);

        holder = holderAt(section.binding.fragmentVectorRv, 0);
        holder.itemView.findViewById(R.id.magazine_source).performClick();
        TestServer.idleUntil(() -> onTop(activity, VectorFragment.class) != section);
        VectorFragment channel = (VectorFragment) onTop(activity, VectorFragment.class);
        TestServer.idleUntil(() -> channel.adapter.getItemCount() > 0);
        assertEquals("channel", channel.pageType);
        assertEquals("Tech video 5", ((VideoVectorItem) channel.adapter.items.get(0)).getMainTitle());
    }

    @Test
    public void theCouponsTabOpensACouponWhoseCodeIsCopied() throws Exception {
        MainActivity activity = launch();
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.tab_coupon);
        VectorFragment coupons = activity.vectorFragment;
        TestServer.idleUntil(() -> activity.currentFragment == coupons && coupons.adapter.getItemCount() > 0 && coupons.binding != null);
        assertEquals(activity.getString(R.string.tab_coupon), coupons.binding.fragmentVectorTitleTv.getText().toString());

        holderAt(coupons.binding.fragmentVectorRv, 0).itemView.performClick();
        CouponDialog dialog = (CouponDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Coupon video 1", dialog.titleView.getText().toString());
        View row = dialog.infoLayout.getChildAt(0);
        assertEquals("11% off at shop 1", ((TextView) row.findViewById(R.id.dialog_coupon_info_tv)).getText().toString());
        row.findViewById(R.id.dialog_coupon_info_copy_button).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("SAVE11", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}

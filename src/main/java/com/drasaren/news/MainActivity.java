package com.drasaren.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.flurry.sdk.a0_2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.classes.SchemeHandler;
import com.drasaren.news.data.model.TabOrder;
import com.drasaren.news.data.model.TabOrderType;
import com.drasaren.news.data.model.TabSettings;
import com.drasaren.news.data.model.internal.TabMenuItem;
import com.drasaren.news.databinding.ActivityMainBinding;
import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.ClientProxyListener;
import com.drasaren.news.protocal.model.HomeSettings;
import com.drasaren.news.protocal.request.LaunchSyncRequest;
import com.drasaren.news.protocal.request.MbNewsRequest;
import com.drasaren.news.protocal.response.GetChannelResponse;
import com.drasaren.news.protocal.response.GetClientSettingsResponse;
import com.drasaren.news.protocal.response.GetMagazineResponse;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.protocal.response.GetSectionResponse;
import com.drasaren.news.protocal.response.GetVectorResponse;
import com.drasaren.news.sso.mbid.AccountMangerHelper;
import com.drasaren.news.ui.main.HomeFragment;
import com.drasaren.news.ui.main.SettingsFragment;
import com.drasaren.news.ui.main.VectorFragment;
import com.drasaren.news.ui.main.magazine.MagazineFragment;
import com.drasaren.news.ui.mbid.MbidLoginBottomSheetDialog;
import com.drasaren.news.ui.onboarding.OnboardingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.iaa.LaunchTaskKt;
import app.news.feed.ShowKeyboardRunnable;
import app.tasks.GameCenterRewardManager;
import app.social.IaaActionHandler;
import app.state.FragmentHolder;
import app.state.ItemRecord;
import app.state.PagesLoadedEvent;
import app.state.TabPageHolder;
import app.state.TextHolder;
import events.ShowDialogEvent;
import installtime.ConfigFetchCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import news.ui.AppContextHolder;
import news.ui.MainNavigationListener;

/**
 * The launcher: fetches the client settings, shows the bottom tabs that the settings name (on a
 * first run under onboarding), and opens the pages that pushes, deep links and other screens ask for.
 */
public class MainActivity extends AppCompatActivity implements ClientProxyListener {
    public HomeFragment homeFragment;
    public MagazineFragment magazineFragment;
    public VectorFragment vectorFragment;
    public SettingsFragment settingsFragment;
    public Fragment currentFragment;
    public View loadingLayout;
    public boolean accountCheckPending;

    private ActivityMainBinding binding;
    /** A scheme that came with the start, opened once the tabs exist. */
    private String pendingScheme;
    /** A home page a link asked for before the pages were loaded, shown once they are. */
    private TabPageHolder pendingPage;
    private ActivityResultLauncher<Intent> onboardingLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingLayout = binding.loadingLayout;
        MainNavigationListener navigationListener = new MainNavigationListener(this);
        binding.bottomNavigation.setOnItemSelectedListener(navigationListener);
        binding.bottomNavigation.setOnItemReselectedListener(navigationListener);
        onboardingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), navigationListener);

        EventBus.getDefault().register(this);
        ClientProxy clientProxy = ClientProxy.instance(getApplicationContext());
        clientProxy.registerProxyListener(this);
        clientProxy.sendRequest(MbNewsRequest.LAUNCH_SYNC, new LaunchSyncRequest());
        clientProxy.sendRequest(MbNewsRequest.GET_CLIENT_SETTINGS, new MbNewsRequest());
        // The game-centre session for gem rewards, when the game centre has handed credentials.
        GameCenterRewardManager.instance.connect(this);
        // The vendor library: remote config (update prompts, install time, device registration)
        // and the launch promotion.
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> ConfigFetchCoroutineKt.fetchConfig(this, new a0_2(11), continuation));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> LaunchTaskKt.launchTask(this, new IaaActionHandler(this, 1), continuation));
        takeIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        takeIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.social.AppContextHolder.activity = this;
        // Back from onboarding: a device with another app's MB ID account and no login gets the in-app login sheet.
        if (accountCheckPending) {
            accountCheckPending = false;
            if (!AccountMangerHelper.getAccounts(this).isEmpty() && !AppContextHolder.prefs.store.f.loggedIn)
                new MbidLoginBottomSheetDialog().show(getSupportFragmentManager(), "MbIdInAppLoginFragment");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ClientProxy.instance(getApplicationContext()).removeProxyListener(this);
    }

    /** A push's scheme, or a deep link the activity was opened with. */
    private void takeIntent(Intent intent) {
        String scheme = intent.getStringExtra("intent-param-scheme");
        if ((scheme == null || scheme.isEmpty()) && intent.getData() != null) scheme = intent.getData().toString();
        if (scheme == null || scheme.isEmpty()) return;
        if (currentFragment == null) pendingScheme = scheme;
        else SchemeHandler.handleScheme(this, scheme);
    }

    public void switchFragment(Fragment fragment) {
        if (fragment == null || fragment == currentFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) transaction.hide(currentFragment);
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.fragment_container, fragment);
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        // The tab the logged events name, by its type in the tab settings.
        AppContextHolder.prefs.store.d.prefsKey = fragment == homeFragment ? "home"
                : fragment == magazineFragment ? "magazines" : fragment == vectorFragment ? "coupons" : "settings";
    }

    @Override
    public void onGetClientSettingsResponse(GetClientSettingsResponse response) {
        SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
        if (!prefs.getBoolean("sp-key-onboarding_finished", false)) {
            // First run: onboarding reads the settings just stored and goes over the tabs; its
            // result brings the account check when the user is through.
            onboardingLauncher.launch(new Intent(this, OnboardingActivity.class));
        }
        JsonElement tabSettingsJson = response.getClientSettings.get("tabSettings");
        if (tabSettingsJson == null) return;
        TabSettings tabSettings = new Gson().fromJson(tabSettingsJson, TabSettings.class);
        ArrayList<TabMenuItem> menuList = new ArrayList<>();
        for (TabOrder order : tabSettings.getTabOrder()) {
            // A type the app does not know (e.g. "profile") reads as null.
            if (order.getType() == null) order = order.copy(TabOrderType.UNKNOW, order.getName(), order.getIcon(), order.isDefault());
            switch (order.getType()) {
                case MAGAZINES:
                    menuList.add(new TabMenuItem(order, tabSettings.getTabPages().getMagazine()));
                    break;
                case COUPONS:
                    menuList.add(new TabMenuItem(order, tabSettings.getTabPages().getCoupon()));
                    break;
                default:
                    menuList.add(new TabMenuItem(order, null));
            }
        }
        new ShowKeyboardRunnable(this, menuList).run();
        // A theme chosen in Settings recreates the activity: the user is back on the settings tab.
        if ("ThemeUpdate".equals(MbNewsApplication.updateReason)) {
            MbNewsApplication.updateReason = "";
            selectTab("settings");
        }
        if (pendingScheme != null) {
            String scheme = pendingScheme;
            pendingScheme = null;
            SchemeHandler.handleScheme(this, scheme);
        }
    }

    /** A page another screen opens over the tabs; back returns to them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentHolder holder) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, holder.fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowDialogEvent event) {
        event.dialog.show(getSupportFragmentManager(), event.dialog.getClass().getSimpleName());
    }

    /** A tab by name: "home" or "news" for the news tabs, "magazine" for the magazines. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder holder) {
        selectTab(holder.url);
    }

    /** A tab, and on the news tabs the page with the given title or vector id. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabPageHolder holder) {
        selectTab(holder.tab);
        if (homeFragment == null || currentFragment != homeFragment) return;
        // The pages' load would focus the default page: the wanted one waits for it.
        if (homeFragment.pageAdapter == null) {
            pendingPage = holder;
            return;
        }
        ArrayList<HomeSettings.Page> pages = homeFragment.pageAdapter.pages;
        for (int i = 0; i < pages.size(); i++) {
            HomeSettings.Page page = pages.get(i);
            if (page.name.equals(holder.tabPage) || page.vectorId.equals(holder.vectorId)) {
                homeFragment.viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PagesLoadedEvent event) {
        TabPageHolder holder = pendingPage;
        pendingPage = null;
        if (holder != null) onEvent(holder);
    }

    private void selectTab(String name) {
        if ("home".equals(name) || "news".equals(name)) binding.bottomNavigation.setSelectedItemId(R.id.tab_home);
        else if ("magazine".equals(name) || "magazines".equals(name)) binding.bottomNavigation.setSelectedItemId(R.id.tab_magazine);
        else if ("coupon".equals(name) || "coupons".equals(name)) binding.bottomNavigation.setSelectedItemId(R.id.tab_coupon);
        else if ("settings".equals(name)) binding.bottomNavigation.setSelectedItemId(R.id.tab_settings);
    }

    /** The status bar colour a screen asks for: a colour resource, or else a colour value. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemRecord record) {
        getWindow().setStatusBarColor(record.index != 0 ? ContextCompat.getColor(this, record.index) : record.position);
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(Boolean.TRUE.equals(record.flag));
    }

    @Override
    public void onGetVectorResponse(GetVectorResponse response) {
    }

    @Override
    public void onGetChannelResponse(GetChannelResponse response) {
    }

    @Override
    public void onGetSectionResponse(GetSectionResponse response) {
    }

    @Override
    public void onGetMagazineResponse(GetMagazineResponse response) {
    }

    @Override
    public void onGetMagazineSourceResponse(GetMagazineSourceResponse response) {
    }

    @Override
    public void onResponseError(int type, int code, String msg) {
    }

    @Override
    public void onGameCenterPlayerStatusUpdate() {
    }
}

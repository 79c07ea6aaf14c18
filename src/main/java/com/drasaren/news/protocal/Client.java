package com.drasaren.news.protocal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasaren.news.protocal.interfaces.ContentService;
import com.drasaren.news.protocal.interfaces.GameCenterService;
import com.drasaren.news.protocal.interfaces.KibanaService;
import com.drasaren.news.protocal.interfaces.MagazineService;
import com.drasaren.news.protocal.interfaces.MbEmailVerifyService;
import com.drasaren.news.protocal.interfaces.SocialService;
import com.drasaren.news.protocal.interfaces.SummarizeService;
import com.drasaren.news.protocal.interfaces.UserService;
import com.drasaren.news.protocal.model.HomeSettings;
import com.drasaren.news.protocal.model.NewsSourceSettings;
import com.drasaren.news.protocal.model.RefreshAccessTokenSettings;
import com.drasaren.news.protocal.model.VectorItem;
import com.drasaren.news.protocal.request.GameCenterGemRequest;
import com.drasaren.news.protocal.request.GameCenterRewardEventRequest;
import com.drasaren.news.protocal.request.GameCenterUserRequest;
import com.drasaren.news.protocal.request.GetChannelRequest;
import com.drasaren.news.protocal.request.GetMagazineRequest;
import com.drasaren.news.protocal.request.GetMagazineSourceRequest;
import com.drasaren.news.protocal.request.GetSectionRequest;
import com.drasaren.news.protocal.request.GetVectorRequest;
import com.drasaren.news.protocal.request.LaunchSyncRequest;
import com.drasaren.news.protocal.request.MbNewsRequest;
import com.drasaren.news.protocal.request.RegisterEmsContactRequest;
import com.drasaren.news.protocal.request.SocialCommentLikeRequest;
import com.drasaren.news.protocal.request.SocialCommentRequest;
import com.drasaren.news.protocal.request.UpdateUserLibraryRequest;
import com.drasaren.news.protocal.request.UpdateUserMetadataRequest;
import com.drasaren.news.protocal.response.GameCenterRecordResponse;
import com.drasaren.news.protocal.response.GameCenterResponse;
import com.drasaren.news.protocal.response.GetChannelResponse;
import com.drasaren.news.protocal.response.GetClientSettingsResponse;
import com.drasaren.news.protocal.response.GetCommentResponse;
import com.drasaren.news.protocal.response.GetMagazineResponse;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.protocal.response.GetMbIdUserProfileResponse;
import com.drasaren.news.protocal.response.GetSectionResponse;
import com.drasaren.news.protocal.response.GetVectorResponse;
import com.drasaren.news.protocal.response.LaunchSyncResponse;
import com.drasaren.news.protocal.response.MbGetVerifyCodeResponse;
import com.drasaren.news.protocal.response.MbIdUserProfile;
import com.drasaren.news.protocal.response.MbSendVerifyCodeResponse;
import com.drasaren.news.protocal.response.MbUserLookupResponse;
import com.drasaren.news.protocal.response.PostCommentResponse;
import com.drasaren.news.protocal.response.RegisterEmsContactResponse;
import com.drasaren.news.protocal.response.UpdateUserLibraryResponse;
import com.drasaren.news.sso.mbid.model.AccountData;
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment;
import com.drasaren.news.ui.social.UserInfoSettingFragment;
import com.drasaren.news.viewmodal.CommentViewModal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.logging.LogPayload;
import app.state.CounterState;
import app.state.FailureResult;
import app.state.FlagWrapper;
import app.state.TextState;
import app.state.VerificationSuccessEvent;
import account.AccountInfo;
import app.social.AppDataUtils;
import news.ui.AppContextHolder;
import news.ui.ConfigHolder;
import news.ui.TabInfo;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the requests ClientProxy asks for through the Retrofit services of protocal/interfaces, and
 * hands each answer back: feed answers to the fragment that asked, settings to every registered
 * listener, and login, social and game-centre answers through the events their screens subscribe to.
 */
public class Client {
    private static final String TAG = "Client";

    /**
     * Where every backend of the app is reached (news service, MB ID, social, game centre, logs and
     * summaries share one host). The app's start sets it; the developer-server choice stays in
     * sp-key-develop-server.
     */
    public static String serverUrl = "http://localhost:8080/";

    private final Context context;
    private final List<ClientProxyListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UserService userService;
    private final ContentService contentService;
    private final MagazineService magazineService;
    private final SocialService socialService;
    private final SummarizeService summarizeService;
    private final MbEmailVerifyService mbEmailVerifyService;
    private final GameCenterService gameCenterService;
    private final KibanaService kibanaService;

    public Client(Context context) {
        this.context = context;
        Gson gson = new GsonBuilder().registerTypeAdapter(VectorItem.class, new VectorItemDeserializer()).create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        userService = retrofit.create(UserService.class);
        contentService = retrofit.create(ContentService.class);
        magazineService = retrofit.create(MagazineService.class);
        socialService = retrofit.create(SocialService.class);
        summarizeService = retrofit.create(SummarizeService.class);
        mbEmailVerifyService = retrofit.create(MbEmailVerifyService.class);
        gameCenterService = retrofit.create(GameCenterService.class);
        // The event log has a host of its own: under "kibana/" on the one server.
        kibanaService = retrofit.newBuilder().baseUrl(serverUrl + "kibana/").build().create(KibanaService.class);
    }

    public SocialService getSocialService() {
        return socialService;
    }

    public SummarizeService getSummarizeService() {
        return summarizeService;
    }

    public void registerProxyListener(ClientProxyListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeProxyListener(ClientProxyListener listener) {
        listeners.remove(listener);
    }

    private SharedPreferences prefs() {
        return AppContextHolder.prefs.sharedPreferences;
    }

    private AccountInfo account() {
        return AppContextHolder.prefs.store.f;
    }

    /** Runs the callback's answer on the main thread, and reports a failed call as an error of its type. */
    private <T> void send(Call<T> call, int type, Answer<T> answer) {
        send(call, type, answer, false);
    }

    /** answerFailure: a failed call is answered too, with null, for the screens that wait on every answer. */
    private <T> void send(Call<T> call, int type, Answer<T> answer, boolean answerFailure) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    mainHandler.post(() -> answer.on(response.body()));
                } else {
                    onError(type, response.code(), response.message());
                    if (answerFailure) mainHandler.post(() -> answer.on(null));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                Log.e(TAG, "request " + type + " failed", t);
                onError(type, -1, String.valueOf(t.getMessage()));
                if (answerFailure) mainHandler.post(() -> answer.on(null));
            }
        });
    }

    private interface Answer<T> {
        void on(T body);
    }

    private void onError(int type, int code, String msg) {
        mainHandler.post(() -> {
            for (ClientProxyListener listener : listeners) listener.onResponseError(type, code, msg);
        });
    }

    /** Only a listener that is still registered (its screen started) gets the answer to its request. */
    private boolean registered(Object listener) {
        return listener instanceof ClientProxyListener && listeners.contains(listener);
    }

    // ---- news service ----

    public void launchSync(long reqId, LaunchSyncRequest request) {
        send(userService.requestLaunchSync(reqId, request.getMap()), MbNewsRequest.LAUNCH_SYNC, this::applyLaunchSync);
    }

    /** Keeps what the server holds for this user: followed sources, news-source and push switches, home tab order. */
    private void applyLaunchSync(LaunchSyncResponse response) {
        if (response == null || response.launchSync == null) return;
        SharedPreferences.Editor editor = prefs().edit();
        LaunchSyncResponse.LaunchSyncData data = response.launchSync;
        if (data.favorites != null) {
            for (GetMagazineSourceResponse.MagazineSources source : data.favorites) source.isSubscribe = true;
            editor.putString("sp-key-magazine_subscribe", new Gson().toJson(data.favorites));
        }
        if (data.sharedData != null && data.sharedData.newsSources != null && !data.sharedData.newsSources.isEmpty()) {
            JsonObject sources = new JsonObject();
            for (LaunchSyncResponse.NewsSource source : data.sharedData.newsSources) sources.addProperty(source.id, !source.disabled);
            editor.putString("sp-key-news-source-settings-value", sources.toString());
        }
        if (data.sharedData != null && data.sharedData.pushSettings != null && !data.sharedData.pushSettings.isEmpty()) {
            JsonObject push = new JsonObject();
            for (LaunchSyncResponse.PushSettings setting : data.sharedData.pushSettings) {
                push.addProperty(setting.id, !setting.disabled);
                if ("no_disturb".equals(setting.id)) {
                    push.addProperty("no_disturb_from", setting.from);
                    push.addProperty("no_disturb_to", setting.to);
                }
            }
            editor.putString("sp-key-push-settings-value", push.toString());
        }
        if (data.geolocation != null) AppContextHolder.prefs.store.c.geolocation = data.geolocation;
        // The home tab order the user set, kept and shown as TabPreferencesFragment does.
        TabInfo tabInfo = AppContextHolder.prefs.store.d;
        List<HomeSettings.Page> home = data.sharedData != null && data.sharedData.tabOrdering != null ? data.sharedData.tabOrdering.home : null;
        if (home != null && !home.isEmpty() && !home.equals(tabInfo.homePages)) {
            tabInfo.homePages = home;
            tabInfo.dirty = true;
            editor.putString("sp-key-home-pages", new Gson().toJson(home));
            EventBus.getDefault().post(new app.state.TabPreferencesUpdateEvent());
        }
        editor.apply();
    }

    public void getClientSettings(long reqId, MbNewsRequest request) {
        send(userService.requestGetClientSettings(reqId, request.getMap()), MbNewsRequest.GET_CLIENT_SETTINGS, response -> {
            if (response == null || response.getClientSettings == null) return;
            // Each settings block is kept under the key its readers use.
            JsonObject settings = response.getClientSettings;
            SharedPreferences.Editor editor = prefs().edit();
            String[][] keys = {
                    {"introSettings", "sp-key-intro-settings"},
                    {"onboardingSettings", "sp-key-onboarding-settings"},
                    {"loginSettings", "sp-key-login-settings"},
                    {"magazineSettings", "sp-key-magazine-settings"},
                    {"magazineSubscribePromoteConfig", "sp-key-magazine-subscribe-promote-config"},
                    {"couponSettings", "sp-key-coupon-settings"},
                    {"emsSettings", "sp-key-ems-settings"},
                    {"tabSettings", "sp-key-tab-settings"},
                    {"pushSettings", "sp-key-push-settings"},
            };
            for (String[] key : keys) {
                JsonElement value = settings.get(key[0]);
                if (value != null) editor.putString(key[1], value.toString());
            }
            editor.apply();
            // The values the app reads through AppDataUtils.getSettingOrDefault join its settings JSON.
            try {
                JSONObject all = new JSONObject(settings.toString());
                for (String key : new String[]{"readNewsHeartbeatInterval", "readThreshold", "scrollToBottomThreshold"}) {
                    if (all.has(key)) AppDataUtils.INSTANCE.saveSetting(all.get(key), key);
                }
            } catch (JSONException ignored) {
            }
            JsonElement refresh = settings.get("refreshAccessTokenSettings");
            if (refresh != null) prefs().edit().putLong("refresh-accesstoken-threshold", new Gson().fromJson(refresh, RefreshAccessTokenSettings.class).getThreshold()).apply();
            JsonElement newsSources = settings.get("newsSourceSettings");
            if (newsSources != null) AppContextHolder.prefs.store.d.newsSources = new Gson().fromJson(newsSources, NewsSourceSettings.class);
            JsonElement home = settings.get("homeSettings");
            if (home != null) AppContextHolder.prefs.store.d.updateHomeSettings(new Gson().fromJson(home, HomeSettings.class), false);
            for (ClientProxyListener listener : listeners) listener.onGetClientSettingsResponse(response);
        });
    }

    public void updateUserMetadata(long reqId, UpdateUserMetadataRequest request) {
        send(userService.requestUpdateUserMetadata(reqId, request.getMap()), MbNewsRequest.UPDATE_USER_METADATA, response -> {
        });
    }

    public void updateUserLibrary(long reqId, UpdateUserLibraryRequest request) {
        send(userService.requestUpdateUserLibrary(reqId, request.getMap()), MbNewsRequest.UPDATE_USER_LIBRARY, response -> {
        });
    }

    public void registerEmsContact(long reqId, RegisterEmsContactRequest request) {
        send(userService.requestEmsContact(reqId, request.getMap()), MbNewsRequest.REGISTER_EMS_CONTACT, response -> {
        });
    }

    public void getVector(long reqId, GetVectorRequest request) {
        String accountId = (String) account().userId;
        Call<GetVectorResponse> call = accountId == null || accountId.isEmpty()
                ? contentService.requestGetVector(reqId, request.getMap())
                : contentService.requestGetVectorMbId(reqId, "2", "getVector", accountId, request.getMap());
        send(call, MbNewsRequest.GET_VECTOR, response -> {
            if (registered(request.vectorFragment)) request.vectorFragment.onGetVectorResponse(response);
        });
    }

    public void getChannel(long reqId, GetChannelRequest request) {
        send(contentService.requestGetChannel(reqId, request.getMap()), MbNewsRequest.GET_CHANNEL, response -> {
            if (registered(request.vectorFragment)) request.vectorFragment.onGetChannelResponse(response);
        });
    }

    public void getSection(long reqId, GetSectionRequest request) {
        send(contentService.requestGetSection(reqId, request.getMap()), MbNewsRequest.GET_SECTION, response -> {
            if (registered(request.vectorFragment)) request.vectorFragment.onGetSectionResponse(response);
        });
    }

    public void getMagazineList(long reqId, GetMagazineRequest request) {
        String accountId = (String) account().userId;
        Call<GetMagazineResponse> call = accountId == null || accountId.isEmpty()
                ? magazineService.requestGetMagazine(reqId, request.getMap())
                : magazineService.requestGetMagazineWithMbId(reqId, "2", "getVector", accountId, request.getMap());
        send(call, MbNewsRequest.GET_MAGAZINE_LIST, response -> {
            if (registered(request.mMagazineFragment)) request.mMagazineFragment.onGetMagazineResponse(response);
        });
    }

    public void getMagazineSource(long reqId, GetMagazineSourceRequest request) {
        send(magazineService.requestGetMagazineSource(reqId, request.getCountry()), MbNewsRequest.GET_MAGAZINE_SOURCE, response -> {
            if (registered(request.mMagazineFragment)) request.mMagazineFragment.onGetMagazineSourceResponse(response);
        });
    }

    // ---- MB ID: email code, look-up, fast login ----

    private String authorization() {
        String token = prefs().getString("sp-key-user-accesstoken", "");
        return token.isEmpty() ? "" : "Bearer " + token;
    }

    public void getVerifyCode(String email) {
        send(mbEmailVerifyService.requestEmailVerify(authorization(), email, "tw"), MbNewsRequest.GET_VERIFICATION_CODE, response -> {
            TextState state = new TextState(response != null && response.verifyToken != null);
            if (state.expanded) {
                prefs().edit().putString("sp-key-ems-verify-token", response.verifyToken).putString("sp-key-email", email).apply();
                account().email = email;
            } else if (response != null && response.message != null) {
                state.text = response.message;
            }
            EventBus.getDefault().post(state);
        }, true);
    }

    public void sendVerifyCode(String code, String verifyToken) {
        send(mbEmailVerifyService.verifyEmail(authorization(), code, verifyToken, "tw"), MbNewsRequest.SEND_VERIFICATION_CODE, response -> {
            boolean verified = response != null && response.accessToken != null && response.user != null;
            if (verified) saveLogin(response.user.uuid, response.user.email, response.user.handle, response.user.displayName, response.accessToken);
            EventBus.getDefault().post(new FlagWrapper(verified));
            if (verified) EventBus.getDefault().post(new VerificationSuccessEvent());
        }, true);
    }

    /** Stores the signed-in account, in the preferences and in the shared account state. */
    private void saveLogin(String mbId, String email, String handle, String displayName, String accessToken) {
        prefs().edit()
                .putString("sp-key-mb-id", mbId)
                .putString("sp-key-email", email)
                .putString("sp-key-user-handle", handle == null ? "" : handle)
                .putString("sp-key-user-name", displayName == null ? "" : displayName)
                .putString("sp-key-user-accesstoken", accessToken)
                .putLong("refresh-accesstoken-time", System.currentTimeMillis())
                .apply();
        AccountInfo info = account();
        info.userId = mbId;
        info.email = email;
        info.userName = displayName;
        info.accessToken = accessToken;
        info.loggedIn = true;
    }

    public void mbIdLookup(AccountData accountData) {
        String uuid = AppContextHolder.prefs.store.c.uuid;
        send(mbEmailVerifyService.userLookup(authorization(), accountData.getEmail(), uuid), MbNewsRequest.MBID_USER_LOOKUP, response -> {
            FailureResult result = new FailureResult(response != null && response.found);
            EventBus.getDefault().post(result);
        }, true);
    }

    /**
     * Logs in with an account another app of the same maker holds: its token stands for the email
     * code; without one the email code is asked for instead.
     */
    public void mbIdFastLoginWithAccountData(AccountData accountData) {
        if (accountData.getAuthToken().isEmpty()) {
            getVerifyCode(accountData.getEmail());
            return;
        }
        saveLogin(accountData.getAccountUserData().getMbId(), accountData.getEmail(), accountData.getAccountUserData().getUserName(),
                accountData.getAccountUserData().getUserName(), accountData.getAuthToken());
        EventBus.getDefault().post(new VerificationSuccessEvent());
    }

    public void kibanaLog(String pathname, Map<String, Object> params) {
        send(kibanaService.kibanaLog(pathname, new LogPayload(params)), MbNewsRequest.KIBANA_LOG, response -> {
        });
    }

    // ---- social: comments, likes, reports, profiles ----

    /** The view model the asking screen observes: the browser and the profile page keep their own. */
    private CommentViewModal commentViewModal(SocialCommentRequest request) {
        Fragment fragment = request.fragment;
        if (!fragment.isAdded()) {
            // A screen left by then gets a model of its own that nothing observes.
            return new ViewModelProvider(new ViewModelStore(), new CommentViewModal.CommentViewModalFactory()).get(CommentViewModal.class);
        }
        boolean own = fragment instanceof WebDialogFragment || fragment instanceof UserInfoSettingFragment;
        ViewModelProvider provider = own ? new ViewModelProvider(fragment, new CommentViewModal.CommentViewModalFactory())
                : new ViewModelProvider(fragment.requireActivity(), new CommentViewModal.CommentViewModalFactory());
        return provider.get(CommentViewModal.class);
    }

    /** Tells the screens whether a social call went through, for their trace logs. */
    private static void postResult(boolean ok) {
        CounterState state = new CounterState(0);
        state.enabled = ok;
        EventBus.getDefault().post(state);
    }

    public void getCommentThread(SocialCommentRequest request) {
        send(socialService.getCommentThead(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getNewsID(), ""),
                MbNewsRequest.GET_COMMENT_THREAD, response -> {
                    commentViewModal(request).updateComments(response == null ? null : response.getGetCommentThread());
                    postResult(response != null);
                }, true);
    }

    public void getCommentThreadNext(SocialCommentRequest request) {
        send(socialService.getCommentThead(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getNewsID(), request.getCursor()),
                MbNewsRequest.GET_COMMENT_THREAD, response -> {
                    commentViewModal(request).appendComments(response == null ? null : response.getGetCommentThread());
                    postResult(response != null);
                }, true);
    }

    /** The thread's counts without its screen: for the article browser's comment toolbar. */
    public void getCommentThreadNotify(SocialCommentRequest request) {
        send(socialService.getCommentThead(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getNewsID(), ""),
                MbNewsRequest.GET_COMMENT_THREAD_NOTIFY, response -> {
                    if (response != null && response.getGetCommentThread() != null) {
                        commentViewModal(request).threadLiveData.postValue(CommentViewModal.Companion.toCommentVectorItems(response.getGetCommentThread()));
                    }
                });
    }

    public static void notifyCommentThread(Client client, SocialCommentRequest request) {
        client.getCommentThreadNotify(request);
    }

    public void getCommentReply(SocialCommentRequest request) {
        send(socialService.getCommentReply(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getNewsID(), request.getMsgId()),
                MbNewsRequest.GET_COMMENT_REPLIES, response -> {
                    commentViewModal(request).handleReplyResponse(response == null ? null : response.getGetCommentReplies(), false);
                    postResult(response != null);
                });
    }

    public void getCommentLike(SocialCommentRequest request) {
        send(socialService.getCommentLike(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getMsgId()),
                MbNewsRequest.GET_COMMENT_LIKES, response -> postResult(response != null));
    }

    public void getTargetUserMsg(SocialCommentRequest request) {
        send(socialService.getTargetUserMsg(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getUserId()),
                MbNewsRequest.GET_TARGET_USER_MSG, response -> postResult(response != null));
    }

    /** The form of a new comment or reply: the news it is on, the comment it answers, the user it tags, its text. */
    private static Map<String, String> postFields(SocialCommentRequest request) {
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put("news", request.getNewsID());
        if (!request.getMsgId().isEmpty()) fields.put("replyTo", request.getMsgId());
        if (!request.getUserId().isEmpty()) fields.put("atUuid", request.getUserId());
        fields.put("content", request.getContent());
        return fields;
    }

    public void postComment(SocialCommentRequest request) {
        send(socialService.postComment(SocialCommentRequest.Companion.getBasicQueryString(request.getFunction()), postFields(request)), MbNewsRequest.POST_COMMENT, response -> {
            commentViewModal(request).handlePostComment(response);
            postResult(response != null);
        });
    }

    public void postCommentReply(SocialCommentRequest request) {
        send(socialService.postCommentReply(SocialCommentRequest.Companion.getBasicQueryString(request.getFunction()), postFields(request)), MbNewsRequest.POST_COMMENT_REPLY, response -> {
            commentViewModal(request).handleReplyResponse(response == null ? null : response.getPostCommentReply(), true);
            postResult(response != null);
        });
    }

    public void postCommentLike(SocialCommentRequest request, boolean like) {
        send(socialService.likeComment(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getNewsID(), request.getMsgId(), String.valueOf(!like)),
                like ? MbNewsRequest.LIKE_COMMENT : MbNewsRequest.LIKE_COMMENT_CANCEL, response -> {
                    commentViewModal(request).handleLikeResponse(response, like);
                    postResult(response != null);
                }, true);
    }

    public void postCommentLike(SocialCommentLikeRequest request, boolean like) {
        send(socialService.likeComment(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getNewsID(), request.getMsgId(), String.valueOf(!like)),
                like ? MbNewsRequest.LIKE_COMMENT : MbNewsRequest.LIKE_COMMENT_CANCEL, response -> postResult(response != null));
    }

    public void postCommentDisLike(SocialCommentRequest request, boolean dislike) {
        send(socialService.disLikeComment(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getNewsID(), request.getMsgId(), String.valueOf(!dislike)),
                dislike ? MbNewsRequest.DISLIKE_COMMENT : MbNewsRequest.DISLIKE_COMMENT_CANCEL, response -> postResult(response != null));
    }

    public void reportComment(SocialCommentRequest request) {
        send(socialService.reportComment(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getMsgId(), request.getReportReason()),
                MbNewsRequest.REPORT_COMMENT, response -> postResult(response != null));
    }

    public void getMbIdUserProfile(SocialCommentRequest request) {
        send(socialService.getMbIdUserProfile(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getEmail(), request.getUserId()),
                MbNewsRequest.GET_MBID_USER_PROFILE, response -> saveProfile(request, response, true));
    }

    public void updateMbIdUserProfile(SocialCommentRequest request) {
        send(socialService.updateMbIdUserProfile(SocialCommentRequest.Companion.getBasicQueryMap(request.getFunction()), request.getEmail(), request.getUserId(),
                request.getHandle(), request.getDisplayName()), MbNewsRequest.UPDATE_MBID_USER_PROFILE, response -> saveProfile(request, response, false));
    }

    /** Keeps the handle and display name the server holds, and tells the screens. */
    private void saveProfile(SocialCommentRequest request, GetMbIdUserProfileResponse response, boolean fetched) {
        postResult(response != null);
        if (response == null) return;
        MbIdUserProfile profile = fetched ? response.getGetMbIdUserProfile() : response.getUpdateMbIdUserProfile().getUser();
        if (profile != null) {
            String handle = profile.getHandle() instanceof String ? (String) profile.getHandle() : "";
            String name = profile.getDisplayName() instanceof String ? (String) profile.getDisplayName() : "";
            prefs().edit().putString("sp-key-user-handle", handle).putString("sp-key-user-name", name).apply();
            account().userName = name;
        }
        // The login sheet and the profile page wait on their own view model for the answer: a
        // fetched profile, or the update's result with its error; a sheet dismissed by then has none.
        if (request.fragment != null && request.fragment.isAdded()) {
            CommentViewModal model = new ViewModelProvider(request.fragment, new CommentViewModal.CommentViewModalFactory()).get(CommentViewModal.class);
            if (fetched) model.repliesUpdate.postValue(profile);
            else model.likeUpdate.postValue(response.getUpdateMbIdUserProfile());
        }
    }

    // ---- game centre ----

    public void gameCenterRegister(GameCenterUserRequest request) {
        sendGameCenter(gameCenterService.requestRegister(request.appVersion, request.packageName), MbNewsRequest.GAME_CENTER_REGISTER);
    }

    public void gameCenterLogin(GameCenterUserRequest request) {
        sendGameCenter(gameCenterService.requestLogin(request.appVersion, request.packageName, request.username, request.password),
                MbNewsRequest.GAME_CENTER_LOGIN);
    }

    public void gameCenterConnect(GameCenterUserRequest request) {
        sendGameCenter(gameCenterService.requestConnect(request.token, request.appVersion, request.packageName, request.username, request.password),
                MbNewsRequest.GAME_CENTER_CONNECT);
    }

    /** The session cookie of a game-centre connection is what every later reward call sends. */
    private void sendGameCenter(Call<GameCenterResponse> call, int type) {
        call.enqueue(new Callback<GameCenterResponse>() {
            @Override
            public void onResponse(Call<GameCenterResponse> c, Response<GameCenterResponse> response) {
                if (!response.isSuccessful()) {
                    onError(type, response.code(), response.message());
                    return;
                }
                String cookie = response.headers().get("Set-Cookie");
                mainHandler.post(() -> saveGameCenterUser(response.body(), cookie));
            }

            @Override
            public void onFailure(Call<GameCenterResponse> c, Throwable t) {
                onError(type, -1, String.valueOf(t.getMessage()));
            }
        });
    }

    private void saveGameCenterUser(GameCenterResponse response, String cookie) {
        if (response == null) return;
        if (cookie != null) {
            gameCenter().rewardId = cookie.split(";")[0];
            prefs().edit().putString("sp-key-game-center-reward-id", gameCenter().rewardId).apply();
        }
        if (response.username != null) {
            // only a new player's answer carries a password; else the stored one stays
            AppDataUtils.saveGameCenterState(null, response.username, response.password == null ? gameCenter().password : response.password, null);
        }
        savePlayerStatus(response);
    }

    private ConfigHolder gameCenter() {
        return AppContextHolder.prefs.store.e;
    }

    /** The gems and the day's chances the game centre counts, which Settings shows. */
    private void savePlayerStatus(GameCenterResponse response) {
        if (response != null && response.playerStatus != null) {
            gameCenter().gemCount = response.playerStatus.gemCount;
            gameCenter().dailyPlayCount = response.playerStatus.gemRewardChanceLimit;
            gameCenter().dailyReadCount = response.playerStatus.gemRewardChanceLimit;
        }
        notifyPlayerStatus();
    }

    public void gameCenterSyncStatus(GameCenterGemRequest request) {
        send(gameCenterService.requestSyncStatus(request.cookieUid), MbNewsRequest.GAME_CENTER_SYNC_STATUS, this::savePlayerStatus);
    }

    public void gameCenterGemReward(GameCenterGemRequest request) {
        send(gameCenterService.requestGemReward(request.cookieUid, request.serialCode), MbNewsRequest.GAME_CENTER_GEM_REWARD, response -> {
            if (response != null && "ok".equals(response.status) && request.requestCallback != null) request.requestCallback.onSuccess();
            savePlayerStatus(response);
        });
    }

    public void gameCenterRewardEvent(GameCenterRewardEventRequest request) {
        gameCenterService.requestAddEventRecord(request.getCookieUid(), request.getPackageName(), request.getEventId(), request.getSerialCode())
                .enqueue(new Callback<GameCenterRecordResponse>() {
                    @Override
                    public void onResponse(Call<GameCenterRecordResponse> call, Response<GameCenterRecordResponse> response) {
                        if (response.isSuccessful() && response.body() != null && request.getSuccessCallback() != null) {
                            mainHandler.post(() -> request.getSuccessCallback().invoke(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<GameCenterRecordResponse> call, Throwable t) {
                        if (request.getFailureCallback() != null) mainHandler.post(() -> request.getFailureCallback().invoke(t));
                    }
                });
    }

    private void notifyPlayerStatus() {
        for (ClientProxyListener listener : listeners) listener.onGameCenterPlayerStatusUpdate();
    }
}

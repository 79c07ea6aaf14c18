/*
 * Gives the whole process one ClientProxy that wraps a single Client. Services and listener
 * registration pass straight through to that Client. sendRequest dispatches on a request-type
 * constant, casts the untyped message to the type that constant expects and calls the matching
 * Client method. Each call returns a request id from a counter that advances on every call.
 * Results come back through the listeners registered here, not through the return value.
 */
package com.drasaren.news.protocal;

import android.content.Context;

import com.drasaren.news.protocal.interfaces.SocialService;
import com.drasaren.news.protocal.interfaces.SummarizeService;
import com.drasaren.news.protocal.request.GameCenterGemRequest;
import com.drasaren.news.protocal.request.GameCenterRewardEventRequest;
import com.drasaren.news.protocal.request.GameCenterUserRequest;
import com.drasaren.news.protocal.request.GetChannelRequest;
import com.drasaren.news.protocal.request.GetMagazineRequest;
import com.drasaren.news.protocal.request.GetMagazineSourceRequest;
import com.drasaren.news.protocal.request.GetMbVerifyCodeRequest;
import com.drasaren.news.protocal.request.GetSectionRequest;
import com.drasaren.news.protocal.request.GetVectorRequest;
import com.drasaren.news.protocal.request.KibanaRequest;
import com.drasaren.news.protocal.request.LaunchSyncRequest;
import com.drasaren.news.protocal.request.MbNewsRequest;
import com.drasaren.news.protocal.request.RegisterEmsContactRequest;
import com.drasaren.news.protocal.request.SendMbVerifyCodeRequest;
import com.drasaren.news.protocal.request.SocialCommentLikeRequest;
import com.drasaren.news.protocal.request.SocialCommentRequest;
import com.drasaren.news.protocal.request.UpdateUserLibraryRequest;
import com.drasaren.news.protocal.request.UpdateUserMetadataRequest;
import com.drasaren.news.sso.mbid.model.AccountData;

public class ClientProxy {
    /**
     * Created once in the constructor, so it lives as long as the singleton.
     */
    private Client mClient;
    /**
     * Counter for request ids. The first sendRequest returns 1, the next returns 2, and so on.
     */
    private long mReqId = 1;
    /**
     * volatile so that double-checked locking in instance() never shows another thread a
     * half-built proxy.
     */
    private static volatile ClientProxy sInstance;
    private ClientProxy(Context context) {
        mClient = new Client(context);
    }

    /**
     * Only the Context given by the first call, the one that creates the instance, reaches Client.
     * Contexts passed in later calls are ignored.
     */
    public static ClientProxy instance(Context context) {
        if (sInstance == null) {
            synchronized (ClientProxy.class) {
                if (sInstance == null) {
                    sInstance = new ClientProxy(context);
                }
            }
        }
        return sInstance;
    }

    public SocialService getSocialService() {
        return mClient.getSocialService();
    }

    public SummarizeService getSummarizeService() {
        return mClient.getSummarizeService();
    }

    /**
     * Registration is kept by Client, which delivers the responses.
     */
    public void registerProxyListener(ClientProxyListener listener) {
        mClient.registerProxyListener(listener);
    }

    public void removeProxyListener(ClientProxyListener listener) {
        mClient.removeProxyListener(listener);
    }

    /**
     * A message that does not match the type its constant expects throws ClassCastException. An
     * unknown requestType makes no call, but an id is still returned and used up.
     */
    public long sendRequest(int requestType, Object requestMessage) {
        switch (requestType) {
            case MbNewsRequest.LAUNCH_SYNC: {
                LaunchSyncRequest request = (LaunchSyncRequest) requestMessage;
                // Only the ten cases from LAUNCH_SYNC through REGISTER_EMS_CONTACT pass the id on
                // to Client. The later cases receive no id, though it is still returned and
                // advanced.
                mClient.launchSync(mReqId, request);
                break;
            }
            case MbNewsRequest.GET_CLIENT_SETTINGS: {
                MbNewsRequest request = (MbNewsRequest) requestMessage;
                mClient.getClientSettings(mReqId, request);
                break;
            }
            case MbNewsRequest.UPDATE_USER_METADATA: {
                UpdateUserMetadataRequest request = (UpdateUserMetadataRequest) requestMessage;
                mClient.updateUserMetadata(mReqId, request);
                break;
            }
            case MbNewsRequest.UPDATE_USER_LIBRARY: {
                UpdateUserLibraryRequest request = (UpdateUserLibraryRequest) requestMessage;
                mClient.updateUserLibrary(mReqId, request);
                break;
            }
            case MbNewsRequest.GET_VECTOR: {
                GetVectorRequest request = (GetVectorRequest) requestMessage;
                mClient.getVector(mReqId, request);
                break;
            }
            case MbNewsRequest.GET_CHANNEL: {
                GetChannelRequest request = (GetChannelRequest) requestMessage;
                mClient.getChannel(mReqId, request);
                break;
            }
            case MbNewsRequest.GET_SECTION:{
                GetSectionRequest request = (GetSectionRequest) requestMessage;
                mClient.getSection(mReqId, request);
                break;
            }
            case MbNewsRequest.GET_MAGAZINE_LIST:{
                GetMagazineRequest request = (GetMagazineRequest) requestMessage;
                mClient.getMagazineList(mReqId, request);
                break;
            }
            case MbNewsRequest.GET_MAGAZINE_SOURCE:{
                GetMagazineSourceRequest request = (GetMagazineSourceRequest) requestMessage;
                mClient.getMagazineSource(mReqId, request);
                break;
            }
            case MbNewsRequest.REGISTER_EMS_CONTACT: {
                RegisterEmsContactRequest request = (RegisterEmsContactRequest) requestMessage;
                mClient.registerEmsContact(mReqId, request);
                break;
            }
            case MbNewsRequest.GET_VERIFICATION_CODE: {
                GetMbVerifyCodeRequest request = (GetMbVerifyCodeRequest) requestMessage;
                // Only the email field of the request is forwarded.
                mClient.getVerifyCode(request.email);
                break;
            }
            case MbNewsRequest.SEND_VERIFICATION_CODE: {
                SendMbVerifyCodeRequest request = (SendMbVerifyCodeRequest) requestMessage;
                // Only the code and the verify token are forwarded.
                mClient.sendVerifyCode(request.code, request.verifyToken);
                break;
            }
            case MbNewsRequest.MBID_FAST_LOGIN: {
                // The fast-login and lookup cases take an AccountData as the message instead of a
                // request object.
                AccountData accountData = (AccountData) requestMessage;
                mClient.mbIdFastLoginWithAccountData(accountData);
                break;
            }
            case MbNewsRequest.MBID_USER_LOOKUP: {
                AccountData accountData = (AccountData) requestMessage;
                mClient.mbIdLookup(accountData);
                break;
            }
            case MbNewsRequest.GET_MBID_USER_PROFILE: {
                // Profile read and update both take a SocialCommentRequest.
                SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                mClient.getMbIdUserProfile(request);
                break;
            }
            case MbNewsRequest.UPDATE_MBID_USER_PROFILE: {
                SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                mClient.updateMbIdUserProfile(request);
                break;
            }
            // Cases without braces share one switch scope, so each declares a variable with its
            // own name to avoid a clash.
            case MbNewsRequest.KIBANA_LOG:
                KibanaRequest kibanaRequest = (KibanaRequest) requestMessage;
                mClient.kibanaLog(kibanaRequest.pathname, kibanaRequest.params);
                break;
            case MbNewsRequest.GET_COMMENT_THREAD:
                SocialCommentRequest threadRequest = (SocialCommentRequest) requestMessage;
                // A non-empty cursor asks for the next page. A null or empty cursor loads the
                // thread from the start.
                if (threadRequest.getCursor() != null && !threadRequest.getCursor().isEmpty()){
                    mClient.getCommentThreadNext(threadRequest);
                } else {
                    mClient.getCommentThread(threadRequest);
                }
                break;
            case MbNewsRequest.GET_COMMENT_LIKES:
                SocialCommentRequest likeRequest = (SocialCommentRequest) requestMessage;
                mClient.getCommentLike(likeRequest);
                break;
            case MbNewsRequest.GET_TARGET_USER_MSG:
                SocialCommentRequest activityRequest = (SocialCommentRequest) requestMessage;
                mClient.getTargetUserMsg(activityRequest);
                break;
            case MbNewsRequest.GET_COMMENT_THREAD_NOTIFY:
                SocialCommentRequest notifyReq = (SocialCommentRequest) requestMessage;
                mClient.getCommentThreadNotify(notifyReq);
                break;
            case MbNewsRequest.POST_COMMENT:
                SocialCommentRequest threadPublishReq = (SocialCommentRequest) requestMessage;
                mClient.postComment(threadPublishReq);
                break;
            case MbNewsRequest.REPORT_COMMENT:
                SocialCommentRequest reportReq = (SocialCommentRequest) requestMessage;
                mClient.reportComment(reportReq);
                break;
            // Both request types are accepted. Any other message type makes no call, yet an id is
            // still returned.
            case MbNewsRequest.LIKE_COMMENT:
                if (requestMessage instanceof SocialCommentRequest) {
                    SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                    // true posts a like. The cancel case below passes false.
                    mClient.postCommentLike(request, true);
                }else if (requestMessage instanceof SocialCommentLikeRequest) {
                    SocialCommentLikeRequest request = (SocialCommentLikeRequest) requestMessage;
                    mClient.postCommentLike(request, true);
                }
                break;
            case MbNewsRequest.LIKE_COMMENT_CANCEL:
                if (requestMessage instanceof SocialCommentRequest) {
                    SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                    mClient.postCommentLike(request, false);
                }else if (requestMessage instanceof SocialCommentLikeRequest) {
                    SocialCommentLikeRequest request = (SocialCommentLikeRequest) requestMessage;
                    mClient.postCommentLike(request, false);
                }
                break;
            case MbNewsRequest.DISLIKE_COMMENT:
                SocialCommentRequest dislikePublishReq = (SocialCommentRequest) requestMessage;
                // Dislike and its cancel share one Client method and differ only by the flag, true
                // here and false below.
                mClient.postCommentDisLike(dislikePublishReq, true);
                break;
            case MbNewsRequest.DISLIKE_COMMENT_CANCEL:
                SocialCommentRequest dislikeDeleteReq = (SocialCommentRequest) requestMessage;
                mClient.postCommentDisLike(dislikeDeleteReq, false);
                break;
            case MbNewsRequest.GET_COMMENT_REPLIES:
                SocialCommentRequest replyReq = (SocialCommentRequest) requestMessage;
                mClient.getCommentReply(replyReq);
                break;
            case MbNewsRequest.POST_COMMENT_REPLY:
                SocialCommentRequest replyPublishReq = (SocialCommentRequest) requestMessage;
                mClient.postCommentReply(replyPublishReq);
                break;
            // The register, login and connect cases all take a GameCenterUserRequest. The sync and
            // gem-reward cases take a GameCenterGemRequest.
            case MbNewsRequest.GAME_CENTER_REGISTER: {
                GameCenterUserRequest request = (GameCenterUserRequest) requestMessage;
                mClient.gameCenterRegister(request);
                break;
            }
            case MbNewsRequest.GAME_CENTER_LOGIN: {
                GameCenterUserRequest request = (GameCenterUserRequest) requestMessage;
                mClient.gameCenterLogin(request);
                break;
            }
            case MbNewsRequest.GAME_CENTER_CONNECT: {
                GameCenterUserRequest request = (GameCenterUserRequest) requestMessage;
                mClient.gameCenterConnect(request);
                break;
            }
            case MbNewsRequest.GAME_CENTER_SYNC_STATUS: {
                GameCenterGemRequest request = (GameCenterGemRequest) requestMessage;
                mClient.gameCenterSyncStatus(request);
                break;
            }
            case MbNewsRequest.GAME_CENTER_GEM_REWARD: {
                GameCenterGemRequest request = (GameCenterGemRequest) requestMessage;
                mClient.gameCenterGemReward(request);
                break;
            }
            case MbNewsRequest.GAME_CENTER_REWARD_EVENT: {
                GameCenterRewardEventRequest request = (GameCenterRewardEventRequest) requestMessage;
                mClient.gameCenterRewardEvent(request);
                break;
            }
        }
        // Post-increment: returns the id this call used and leaves the next one ready.
        return mReqId++;
    }
}

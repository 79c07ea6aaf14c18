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
    private Client mClient;
    private long mReqId = 1;
    private static volatile ClientProxy sInstance;
    private ClientProxy(Context context) {
        mClient = new Client(context);
    }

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

    public void registerProxyListener(ClientProxyListener listener) {
        mClient.registerProxyListener(listener);
    }

    public void removeProxyListener(ClientProxyListener listener) {
        mClient.removeProxyListener(listener);
    }

    public long sendRequest(int requestType, Object requestMessage) {
        switch (requestType) {
            case 1: {
                LaunchSyncRequest request = (LaunchSyncRequest) requestMessage;
                mClient.launchSync(mReqId, request);
                break;
            }
            case 2: {
                MbNewsRequest request = (MbNewsRequest) requestMessage;
                mClient.getClientSettings(mReqId, request);
                break;
            }
            case 3: {
                UpdateUserMetadataRequest request = (UpdateUserMetadataRequest) requestMessage;
                mClient.updateUserMetadata(mReqId, request);
                break;
            }
            case 4: {
                UpdateUserLibraryRequest request = (UpdateUserLibraryRequest) requestMessage;
                mClient.updateUserLibrary(mReqId, request);
                break;
            }
            case 10: {
                GetVectorRequest request = (GetVectorRequest) requestMessage;
                mClient.getVector(mReqId, request);
                break;
            }
            case 11: {
                GetChannelRequest request = (GetChannelRequest) requestMessage;
                mClient.getChannel(mReqId, request);
                break;
            }
            case 12:{
                GetSectionRequest request = (GetSectionRequest) requestMessage;
                mClient.getSection(mReqId, request);
                break;
            }
            case 13:{
                GetMagazineRequest request = (GetMagazineRequest) requestMessage;
                mClient.getMagazineList(mReqId, request);
                break;
            }
            case 14:{
                GetMagazineSourceRequest request = (GetMagazineSourceRequest) requestMessage;
                mClient.getMagazineSource(mReqId, request);
                break;
            }
            case 102: {
                RegisterEmsContactRequest request = (RegisterEmsContactRequest) requestMessage;
                mClient.registerEmsContact(mReqId, request);
                break;
            }
            case 100: {
                GetMbVerifyCodeRequest request = (GetMbVerifyCodeRequest) requestMessage;
                mClient.getVerifyCode(request.email);
                break;
            }
            case 101: {
                SendMbVerifyCodeRequest request = (SendMbVerifyCodeRequest) requestMessage;
                mClient.sendVerifyCode(request.code, request.verifyToken);
                break;
            }
            case 103: {
                AccountData accountData = (AccountData) requestMessage;
                mClient.mbIdFastLoginWithAccountData(accountData);
                break;
            }
            case 104: {
                AccountData accountData = (AccountData) requestMessage;
                mClient.mbIdLookup(accountData);
                break;
            }
            case 811: {
                SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                mClient.getMbIdUserProfile(request);
                break;
            }
            case 812: {
                SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                mClient.updateMbIdUserProfile(request);
                break;
            }
            case 999:
                KibanaRequest kibanaRequest = (KibanaRequest) requestMessage;
                mClient.kibanaLog(kibanaRequest.pathname, kibanaRequest.params);
                break;
            case 800:
                SocialCommentRequest threadRequest = (SocialCommentRequest) requestMessage;
                if (threadRequest.getCursor() != null && !threadRequest.getCursor().isEmpty()){
                    mClient.getCommentThreadNext(threadRequest);
                } else {
                    mClient.getCommentThread(threadRequest);
                }
                break;
            case 802:
                SocialCommentRequest likeRequest = (SocialCommentRequest) requestMessage;
                mClient.getCommentLike(likeRequest);
                break;
            case 803:
                SocialCommentRequest activityRequest = (SocialCommentRequest) requestMessage;
                mClient.getTargetUserMsg(activityRequest);
                break;
            case 813:
                SocialCommentRequest notifyReq = (SocialCommentRequest) requestMessage;
                mClient.getCommentThreadNotify(notifyReq);
                break;
            case 804:
                SocialCommentRequest threadPublishReq = (SocialCommentRequest) requestMessage;
                mClient.postComment(threadPublishReq);
                break;
            case 810:
                SocialCommentRequest reportReq = (SocialCommentRequest) requestMessage;
                mClient.reportComment(reportReq);
                break;
            case 806:
                if (requestMessage instanceof SocialCommentRequest) {
                    SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                    mClient.postCommentLike(request, true);
                }else if (requestMessage instanceof SocialCommentLikeRequest) {
                    SocialCommentLikeRequest request = (SocialCommentLikeRequest) requestMessage;
                    mClient.postCommentLike(request, true);
                }
                break;
            case 807:
                if (requestMessage instanceof SocialCommentRequest) {
                    SocialCommentRequest request = (SocialCommentRequest) requestMessage;
                    mClient.postCommentLike(request, false);
                }else if (requestMessage instanceof SocialCommentLikeRequest) {
                    SocialCommentLikeRequest request = (SocialCommentLikeRequest) requestMessage;
                    mClient.postCommentLike(request, false);
                }
                break;
            case 808:
                SocialCommentRequest dislikePublishReq = (SocialCommentRequest) requestMessage;
                mClient.postCommentDisLike(dislikePublishReq, true);
                break;
            case 809:
                SocialCommentRequest dislikeDeleteReq = (SocialCommentRequest) requestMessage;
                mClient.postCommentDisLike(dislikeDeleteReq, false);
                break;
            case 801:
                SocialCommentRequest replyReq = (SocialCommentRequest) requestMessage;
                mClient.getCommentReply(replyReq);
                break;
            case 805:
                SocialCommentRequest replyPublishReq = (SocialCommentRequest) requestMessage;
                mClient.postCommentReply(replyPublishReq);
                break;
            case 900: {
                GameCenterUserRequest request = (GameCenterUserRequest) requestMessage;
                mClient.gameCenterRegister(request);
                break;
            }
            case 901: {
                GameCenterUserRequest request = (GameCenterUserRequest) requestMessage;
                mClient.gameCenterLogin(request);
                break;
            }
            case 902: {
                GameCenterUserRequest request = (GameCenterUserRequest) requestMessage;
                mClient.gameCenterConnect(request);
                break;
            }
            case 903: {
                GameCenterGemRequest request = (GameCenterGemRequest) requestMessage;
                mClient.gameCenterSyncStatus(request);
                break;
            }
            case 904: {
                GameCenterGemRequest request = (GameCenterGemRequest) requestMessage;
                mClient.gameCenterGemReward(request);
                break;
            }
            case 905: {
                GameCenterRewardEventRequest request = (GameCenterRewardEventRequest) requestMessage;
                mClient.gameCenterRewardEvent(request);
                break;
            }
        }
        return mReqId++;
    }
}

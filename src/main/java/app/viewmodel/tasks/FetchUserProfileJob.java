/*
 * Requests a user's profile over the network from inside a coroutine and hands the reply to the
 * chat view model through a Retrofit callback. The coroutine body only builds and enqueues the
 * call, so it finishes at once and the response arrives later on the callback, not in this
 * coroutine.
 */
package app.viewmodel.tasks;


import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.SocialCommentRequest;
import com.drasaren.news.protocal.response.GetMbIdUserProfileResponse;
import com.drasaren.news.viewmodal.ChatAIViewModal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;

import news.ui.AppContextHolder;
import app.tagged.TaggedDelegate;

public final class FetchUserProfileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatAIViewModal $chatViewModel;
    /**
     * Supplies the function name for the basic query map, plus the email and user id sent with the
     * request.
     */
    public final SocialCommentRequest $request;

    public FetchUserProfileJob(SocialCommentRequest socialCommentRequest, ChatAIViewModal chatAIViewModal, Continuation continuation) {
        super(2, continuation);
        this.$request = socialCommentRequest;
        this.$chatViewModel = chatAIViewModal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into a fresh instance bound to the new continuation; the
        // scope argument is not kept.
        return new FetchUserProfileJob(this.$request, this.$chatViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FetchUserProfileJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        Call<GetMbIdUserProfileResponse> mbIdUserProfile = ClientProxy.instance(AppContextHolder.prefs.context).getSocialService().getMbIdUserProfile(SocialCommentRequest.Companion.getBasicQueryMap(this.$request.getFunction()), this.$request.getEmail(), this.$request.getUserId());
        // If the service returns no call, no request is made and the job still returns normally.
        if (mbIdUserProfile != null) {
            // enqueue runs the request asynchronously; the delegate, built with the chat view
            // model and tag 4, receives the success or failure.
            mbIdUserProfile.enqueue((retrofit2.Callback) new TaggedDelegate(this.$chatViewModel, 4));
        }
        return Unit.INSTANCE;
    }
}

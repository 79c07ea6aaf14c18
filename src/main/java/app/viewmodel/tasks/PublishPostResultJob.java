/*
 * Passes a post-comment response to the view model's message channel from a coroutine. invoke
 * creates a new instance with the same view model and response, and its body rethrows any failed
 * resumption result before posting.
 */
package app.viewmodel.tasks;

import com.drasaren.news.protocal.response.PostCommentResponse;
import com.drasaren.news.viewmodal.CommentViewModal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishPostResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Posted whole without a null check; the job reads none of its fields, so observers get the
     * full response.
     */
    public final PostCommentResponse $response;
    public final CommentViewModal $viewModel;

    public PublishPostResultJob(CommentViewModal commentViewModal, PostCommentResponse postCommentResponse, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
        this.$response = postCommentResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Keeps the captured view model and response; the scope argument is discarded.
        return new PublishPostResultJob(this.$viewModel, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishPostResultJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$viewModel.messageLiveData.postValue(this.$response);
        return Unit.INSTANCE;
    }
}

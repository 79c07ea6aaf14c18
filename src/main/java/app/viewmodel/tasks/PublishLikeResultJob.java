/*
 * Reports the outcome of a like request: stores the network flag in the comments-update value and
 * posts to the like channel a new comment item that carries only the error from the response. A
 * missing response and a missing like-comment section both give an item whose error is null.
 */
package app.viewmodel.tasks;

import com.drasaren.news.protocal.model.CommentVectorItem;
import com.drasaren.news.protocal.model.ThreadVector;
import com.drasaren.news.protocal.response.LikeCommentResponse;
import com.drasaren.news.protocal.response.PostCommentResponse;
import com.drasaren.news.viewmodal.CommentViewModal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishLikeResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into commentsUpdate unchanged, before the item is posted.
     */
    public final boolean $hasSentNetwork;
    /**
     * May be null; the body checks it before reading the like-comment section.
     */
    public final PostCommentResponse $response;
    public final CommentViewModal $viewModel;

    public PublishLikeResultJob(CommentViewModal commentViewModal, boolean z, PostCommentResponse postCommentResponse, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
        this.$hasSentNetwork = z;
        this.$response = postCommentResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PublishLikeResultJob(this.$viewModel, this.$hasSentNetwork, this.$response, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishLikeResultJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$viewModel.commentsUpdate.setValue(Boolean.valueOf(this.$hasSentNetwork));
        // A new item is built on each run rather than taken from the response, so the error is the
        // only field this job sets on it.
        ThreadVector threadVector = new CommentVectorItem();
        PostCommentResponse postCommentResponse = this.$response;
        LikeCommentResponse likeComment;
        // For example, a response whose getLikeComment() returns null gives error null, the same
        // as a null response; getError() is read only when both are present.
        threadVector.setError(postCommentResponse != null && (likeComment = postCommentResponse.getLikeComment()) != null ? likeComment.getError() : null);
        this.$viewModel.likeLiveData.postValue(threadVector);
        return Unit.INSTANCE;
    }
}

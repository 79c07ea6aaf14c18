/*
 * Posts one comment item to the view model's reply channel from within a coroutine. invoke builds
 * a fresh instance with the same captured view model and item and runs its body, which checks the
 * resume result first and then posts.
 */
package app.viewmodel.tasks;

import com.drasaren.news.protocal.model.CommentVectorItem;
import com.drasaren.news.viewmodal.CommentViewModal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishCommentDraftJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The item is not checked for null here and is posted as given.
     */
    public final CommentVectorItem $item;
    public final CommentViewModal $viewModel;

    public PublishCommentDraftJob(CommentViewModal commentViewModal, CommentVectorItem commentVectorItem, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
        this.$item = commentVectorItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the captured pair is carried into the new instance.
        return new PublishCommentDraftJob(this.$viewModel, this.$item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishCommentDraftJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, so nothing is posted in that case.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.replyLiveData.postValue(this.$item);
        return Unit.INSTANCE;
    }
}

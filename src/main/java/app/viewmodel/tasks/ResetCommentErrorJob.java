/*
 * Clears the view model's thread channel by posting null to it from a coroutine. invoke creates a
 * new instance bound to the same view model and runs the body once, returning Unit.
 */
package app.viewmodel.tasks;

import com.drasaren.news.viewmodal.CommentViewModal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetCommentErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only captured value; the job holds no other state.
     */
    public final CommentViewModal this$0;

    public ResetCommentErrorJob(CommentViewModal commentViewModal, Continuation continuation) {
        super(2, continuation);
        this.this$0 = commentViewModal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetCommentErrorJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetCommentErrorJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption, which leaves the thread channel unchanged.
        ResultKt.throwOnFailure(obj);
        this.this$0.threadLiveData.postValue(null);
        return Unit.INSTANCE;
    }
}

/*
 * Writes one flag to two places on the view model, the comments-update value and the error
 * channel, from within a coroutine. invoke runs the body on a new instance carrying the same view
 * model and flag.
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

public final class SetLoadingFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same Boolean goes to both targets in one run.
     */
    public final boolean $flag;
    public final CommentViewModal $viewModel;

    public SetLoadingFlagJob(CommentViewModal commentViewModal, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
        this.$flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLoadingFlagJob(this.$viewModel, this.$flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetLoadingFlagJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption, so neither target is written.
        ResultKt.throwOnFailure(obj);
        // commentsUpdate is written with setValue before errorLiveData is posted; the order
        // decides which target changes first.
        this.$viewModel.commentsUpdate.setValue(Boolean.valueOf(this.$flag));
        this.$viewModel.errorLiveData.postValue(Boolean.valueOf(this.$flag));
        return Unit.INSTANCE;
    }
}

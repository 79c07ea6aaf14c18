/*
 * Posts Boolean.TRUE to the view model's status channel from inside a coroutine; only the view
 * model is captured, so every run posts the same value.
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

public final class SetTrueFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentViewModal $viewModel;

    public SetTrueFlagJob(CommentViewModal commentViewModal, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is discarded; the new instance keeps only the view model.
        return new SetTrueFlagJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetTrueFlagJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result, which skips the post.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.statusLiveData.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

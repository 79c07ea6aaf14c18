package tasks;

import com.drasaren.news.protocal.model.CommentVectorItem;
import com.drasaren.news.viewmodal.CommentViewModal;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Posts the first page of the thread, which replaces the list and sets the counts
public final class UpdateCommentsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<CommentVectorItem> $list;
    public final CommentViewModal $viewModel;

    public UpdateCommentsJob(CommentViewModal commentViewModal, List<CommentVectorItem> list, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
        this.$list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateCommentsJob(this.$viewModel, this.$list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateCommentsJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$viewModel.threadLiveData.postValue(this.$list);
        return Unit.INSTANCE;
    }
}

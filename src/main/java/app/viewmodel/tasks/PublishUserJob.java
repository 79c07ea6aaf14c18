/*
 * Posts a profile user object to the view model's like-update channel from inside a coroutine.
 * invoke builds a new instance holding the same view model and user and runs its body, which
 * rethrows any failed resumption result and then posts.
 */
package app.viewmodel.tasks;

import com.drasaren.news.protocal.response.MbIdUserProfileUser;
import com.drasaren.news.viewmodal.CommentViewModal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishUserJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Posted as given, with no null check.
     */
    public final MbIdUserProfileUser $user;
    public final CommentViewModal $viewModel;

    public PublishUserJob(CommentViewModal commentViewModal, MbIdUserProfileUser mbIdUserProfileUser, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
        this.$user = mbIdUserProfileUser;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured view model and user carry over; the scope is ignored.
        return new PublishUserJob(this.$viewModel, this.$user, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishUserJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$viewModel.likeUpdate.postValue(this.$user);
        return Unit.INSTANCE;
    }
}

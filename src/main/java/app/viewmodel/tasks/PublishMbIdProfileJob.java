/*
 * Posts a fetched user profile to the view model's replies-update channel from inside a coroutine.
 * The body rethrows a failed resumption result, posts the profile, and returns Unit; invoke runs
 * it on a new instance carrying the same view model and profile.
 */
package app.viewmodel.tasks;

import com.drasaren.news.protocal.response.MbIdUserProfile;
import com.drasaren.news.viewmodal.CommentViewModal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PublishMbIdProfileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Posted as given, without a null check.
     */
    public final MbIdUserProfile $profile;
    public final CommentViewModal $viewModel;

    public PublishMbIdProfileJob(CommentViewModal commentViewModal, MbIdUserProfile mbIdUserProfile, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = commentViewModal;
        this.$profile = mbIdUserProfile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; the profile reference passes straight to the new
        // instance.
        return new PublishMbIdProfileJob(this.$viewModel, this.$profile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PublishMbIdProfileJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$viewModel.repliesUpdate.postValue(this.$profile);
        return Unit.INSTANCE;
    }
}

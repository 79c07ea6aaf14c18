/*
 * Holds suspended state for InstallTimeRepository.getInstallTime: the value it resumes with, a
 * preferences key and the state label.
 */
package installtime;

import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstallTimeContinuation extends ContinuationImpl {
    public final InstallTimeRepository owner;
    public Object result;
    public Preferences.Key key;
    public int label;

    public InstallTimeContinuation(InstallTimeRepository installTimeRepository, Continuation continuation) {
        super(continuation);
        this.owner = installTimeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume; getInstallTime is then called again with
        // this continuation, which carries the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getInstallTime(null, this);
    }
}

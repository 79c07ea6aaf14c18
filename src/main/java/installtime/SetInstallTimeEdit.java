/*
 * Suspend lambda that stores a fixed long value under a preferences key in a MutablePreferences,
 * in the form of a DataStore edit block. create makes a fresh copy holding the key and value and
 * keeps its first argument as the preferences to edit. invoke builds that copy and runs its body
 * once with Unit, and invokeSuspend writes the value.
 */
package installtime;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetInstallTimeEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final long value;
    public final Preferences.Key key;

    public SetInstallTimeEdit(Preferences.Key key, long j, Continuation continuation) {
        // Arity 2 matches Function2: the preferences argument and the continuation.
        super(2, continuation);
        this.key = key;
        this.value = j;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        SetInstallTimeEdit setInstallTimeEdit = new SetInstallTimeEdit(this.key, this.value, continuation);
        setInstallTimeEdit.preferences = obj;
        return setInstallTimeEdit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to MutablePreferences, so any other type throws
        // ClassCastException.
        SetInstallTimeEdit setInstallTimeEdit = (SetInstallTimeEdit) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke can return Unit directly.
        setInstallTimeEdit.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any write happens.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(this.key, new Long(this.value));
        return Unit.INSTANCE;
    }
}

package accounts;

import android.content.Context;
import android.util.Log;

import app.state.LoginCompletedEvent;

import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.sso.mbid.AccountMangerHelper;
import com.drasaren.news.sso.mbid.model.AccountData;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs on LOGIN_ACCOUNTS_CHANGED: re-reads the MB ID accounts, notes the time of the change and
 * has the account screens refresh.
 */
public final class AccountChangedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public AccountChangedHandler(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountChangedHandler(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AccountChangedHandler) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<AccountData> accounts = AccountMangerHelper.getAccounts(this.context);
        Log.v("AccountChangeReceiver", "accounts changed: " + accounts.size());
        MbNewsApplication.accountChangedTime = System.currentTimeMillis();
        EventBus.getDefault().post(new LoginCompletedEvent());
        return Unit.INSTANCE;
    }
}

/*
 * Overrides q, which the Google API framework calls with a context, looper, client config, options
 * object and both connection callbacks to build an Api.Client; the options object goes through
 * ListUtils.checkCast first.
 */
package app.api;

import util.ListUtils;
import app.prompts.ClientConfig;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientBuilder extends com.google.android.gms.common.api.a_2 {
    @Override
    public final Api.Client q(Context context, Looper looper, ClientConfig clientConfig, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        ListUtils.checkCast(obj);
        throw null;
    }
}

package util;

import android.content.Context;

import com.drasaren.news.protocal.ClientProxy;
import com.drasaren.news.protocal.request.KibanaRequest;

import java.util.Map;
import com.drasaren.news.protocal.request.MbNewsRequest;

/**
 * Sends a trace of a social API call to the Kibana log, like AppDataUtils.logEvent does.
 */
public abstract class TraceLogUtils {

    public static void send(Context context, String pathname, Map<String, Object> params) {
        ClientProxy.instance(context).sendRequest(MbNewsRequest.KIBANA_LOG, new KibanaRequest(pathname, params));
    }
}

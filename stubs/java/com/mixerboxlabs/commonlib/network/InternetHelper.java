// Stand-in for the vendor's common library: the answers of its vendor endpoints (the requests are
// the app's network.ServerTask), one callback per endpoint.
package com.mixerboxlabs.commonlib.network;

import org.json.JSONObject;

public class InternetHelper {

    // POST .../prod/client/getconfig
    public static class GetConfigTask {
        public interface AsyncResponse {
            void onConfigLoaded(JSONObject config);
        }
    }

    // GET .../prod/client/getiaa/<id>
    public static class GetIAAWithIdTask {
        public interface AsyncResponse {
            void onIaaReceived(JSONObject jsonObject);
        }
    }

    // POST .../prod/client/getiaa
    public static class GetIaaInfoTask {
        public interface AsyncResponse {
            void onIaaInfoReceived(JSONObject jsonObject);
        }
    }

    // POST .../prod/client/register
    public static class RegisterTask {
        public interface AsyncResponse {
            void onRegistered(JSONObject response);
        }
    }
}

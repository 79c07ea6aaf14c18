/*
 * Callbacks that Client delivers back through ClientProxy. There is one per response type for
 * vector, channel, client settings, section, magazine list and magazine source. Failures come
 * through onResponseError, and game center status changes come through a callback that carries no
 * arguments.
 */
package com.drasaren.news.protocal;

import com.drasaren.news.protocal.response.GetChannelResponse;
import com.drasaren.news.protocal.response.GetClientSettingsResponse;
import com.drasaren.news.protocal.response.GetMagazineResponse;
import com.drasaren.news.protocal.response.GetMagazineSourceResponse;
import com.drasaren.news.protocal.response.GetSectionResponse;
import com.drasaren.news.protocal.response.GetVectorResponse;

public interface ClientProxyListener {
    void onGetVectorResponse(GetVectorResponse response);
    void onGetChannelResponse(GetChannelResponse response);
    void onGetClientSettingsResponse(GetClientSettingsResponse response);
    void onGetSectionResponse(GetSectionResponse response);
    void onGetMagazineResponse(GetMagazineResponse response);
    void onGetMagazineSourceResponse(GetMagazineSourceResponse response);
    /**
     * One callback covers failures for every request type, telling them apart by type, code and
     * message.
     */
    void onResponseError(int type, int code, String msg);

    void onGameCenterPlayerStatusUpdate();
}

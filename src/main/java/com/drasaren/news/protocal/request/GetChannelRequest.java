package com.drasaren.news.protocal.request;

import com.drasaren.news.ui.main.VectorFragment;

import java.util.Map;

public class GetChannelRequest extends MbNewsRequest {
    public VectorFragment vectorFragment;
    public String channelId;

    public GetChannelRequest(VectorFragment getChannelFragment, String channelId) {
        this.vectorFragment = getChannelFragment;
        this.channelId = channelId;
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> args = super.getMap();
        args.put("channelId", channelId);
        return args;
    }
}

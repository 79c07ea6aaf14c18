// Stands in for Audience Network's MediaViewApi: the view logic of a media view, set up with the
// view's constructor params.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(AdViewConstructorParams params, MediaView view);
}

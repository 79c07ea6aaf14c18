// Stands in for Audience Network's AdComponentViewApi: the view logic behind an ad view.
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}

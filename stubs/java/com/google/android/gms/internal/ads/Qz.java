// Stands in for a Google Mobile Ads SDK request value that tracking state starts from (its payload).
package com.google.android.gms.internal.ads;

import adrequest.AdRequestOptions;

public class Qz extends AdRequestOptions {
}

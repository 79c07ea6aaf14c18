// Stands in for the Google Mobile Ads SDK's LoadAdError: an AdError with the response info of the
// failed load. The ad stand-ins end every request with one of these ("no fill").
package N;

public class ResponseInfo extends AdError {
    /** The code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final ResponseInfoWrapper responseInfo;

    public ResponseInfo(int code, String domain, String message, AdError cause, ResponseInfoWrapper responseInfo) {
        super(code, domain, message, cause);
        this.responseInfo = responseInfo;
    }

    /** The error every ad request ends with here. */
    public static ResponseInfo noFill() {
        return new ResponseInfo(ERROR_CODE_NO_FILL, "com.google.android.gms.ads", "No ad config.", null, null);
    }

    public ResponseInfoWrapper getResponseInfo() {
        return responseInfo;
    }
}

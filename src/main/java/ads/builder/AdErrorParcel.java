/*
 * Carries an ad error across a Parcel and turns it into the N-package AdError and ResponseInfo
 * objects. The error holds a code, a domain, a message, an optional nested cause and an optional
 * binder for response details. Both converters flatten the cause to a single level. writeToParcel
 * emits the five values under numbered field ids inside one object header.
 */
package ads.builder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzdn;

import N.AdError;
import N.ResponseInfo;
import N.ResponseInfoWrapper;
import V2.AccountChecker;
import k0.SafeParcelable;

public final class AdErrorParcel extends SafeParcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR =
            new VideoOptionsCreator(3);
    public final String domain;
    public final int errorCode;
    public final String message;

    /**
     * Mutable, unlike the three fields above, and may be null to mean no cause; both converters
     * check for that.
     */
    public AdErrorParcel cause;
    public IBinder responseInfoBinder;

    public AdErrorParcel(int errorCode, String domain, String message, AdErrorParcel cause, IBinder responseInfoBinder) {
        this.errorCode = errorCode;
        this.domain = domain;
        this.message = message;
        this.cause = cause;
        this.responseInfoBinder = responseInfoBinder;
    }

    /**
     * The cause, if any, is copied from the direct cause's code, domain and message only. It gets
     * null as its own cause, so any deeper chain is dropped from the result.
     */
    public final AdError toErrorInfo() {
        AdError effectiveCause = null;
        AdErrorParcel p = cause;
        if (p != null) {
            int subCode = p.errorCode;
            String subDomain = p.domain;
            String subMessage = p.message;
            effectiveCause = new AdError(subCode, subDomain, subMessage, null);
        }
        return new AdError(errorCode, domain, message, effectiveCause);
    }

    /**
     * Uses the same one-level cause copy as toErrorInfo. A null binder leaves the
     * ResponseInfoWrapper null in the result.
     */
    public final ResponseInfo toResponseInfo() {
        AdError adError = null;
        if (cause == null) {
            adError = null;
        } else {
            AdErrorParcel pCause = cause;
            adError = new AdError(pCause.errorCode, pCause.domain, pCause.message, null);
        }
        IBinder binder = responseInfoBinder;
        zzdn responseInfo = null;
        if (binder != null) {
            // Use the local implementation when in-process, otherwise a binder proxy
            IInterface queriedInterface = binder.queryLocalInterface(
                    "com.google.android.gms.ads.internal.client.IResponseInfo");
            responseInfo = queriedInterface instanceof zzdn
                    ? (zzdn) queriedInterface : new ResponseInfoProxy(binder);
        }
        ResponseInfoWrapper responseInfoWrapper = (responseInfo != null) ? new ResponseInfoWrapper(responseInfo) : null;
        return new ResponseInfo(errorCode, domain, message, adError, responseInfoWrapper);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be handed to finishObjectHeader after the last field, so
        // the header encloses exactly these five fields.
        int pos = AccountChecker.beginObjectHeader(parcel, 20293);
        // Field 1's header is written directly, so the errorCode int must follow it with nothing
        // written in between.
        AccountChecker.writeHeader(parcel, 1, 4);
        parcel.writeInt(errorCode);
        // Field ids 1 to 5 identify each value in the parcel, so they must stay stable for any
        // reader of these parcels.
        AccountChecker.writeString(parcel, 2, domain);
        AccountChecker.writeString(parcel, 3, message);
        AccountChecker.writeParcelable(parcel, 4, cause, flags);
        AccountChecker.writeIBinder(parcel, 5, responseInfoBinder);
        AccountChecker.finishObjectHeader(parcel, pos);
    }
}

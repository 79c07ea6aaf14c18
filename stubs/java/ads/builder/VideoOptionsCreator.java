// Stands in for the Google Mobile Ads SDK's Parcelable.Creator of its parcels, merged into one
// class: kind 3 reads an AdErrorParcel, kind 6 a VideoOptions.
package ads.builder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import V2.AccountChecker;

public final class VideoOptionsCreator implements Parcelable.Creator {
    public final int kind;

    public VideoOptionsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = AccountChecker.validateObjectHeader(parcel);
        if (kind == 3) {
            int errorCode = 0;
            String domain = null;
            String message = null;
            AdErrorParcel cause = null;
            IBinder responseInfo = null;
            while (parcel.dataPosition() < end) {
                int header = AccountChecker.readHeader(parcel);
                switch (AccountChecker.getFieldId(header)) {
                    case 1:
                        errorCode = AccountChecker.readInt(parcel, header);
                        break;
                    case 2:
                        domain = AccountChecker.createString(parcel, header);
                        break;
                    case 3:
                        message = AccountChecker.createString(parcel, header);
                        break;
                    case 4:
                        cause = (AdErrorParcel) AccountChecker.createParcelable(parcel, header, AdErrorParcel.CREATOR);
                        break;
                    case 5:
                        responseInfo = AccountChecker.readIBinder(parcel, header);
                        break;
                    default:
                        AccountChecker.skipUnknownField(parcel, header);
                }
            }
            AccountChecker.ensureAtEnd(parcel, end);
            return new AdErrorParcel(errorCode, domain, message, cause, responseInfo);
        }
        boolean startMuted = false;
        boolean customControlsRequested = false;
        boolean clickToExpandRequested = false;
        while (parcel.dataPosition() < end) {
            int header = AccountChecker.readHeader(parcel);
            switch (AccountChecker.getFieldId(header)) {
                case 2:
                    startMuted = AccountChecker.readBoolean(parcel, header);
                    break;
                case 3:
                    customControlsRequested = AccountChecker.readBoolean(parcel, header);
                    break;
                case 4:
                    clickToExpandRequested = AccountChecker.readBoolean(parcel, header);
                    break;
                default:
                    AccountChecker.skipUnknownField(parcel, header);
            }
        }
        AccountChecker.ensureAtEnd(parcel, end);
        return new VideoOptions(startMuted, customControlsRequested, clickToExpandRequested);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 3 ? new AdErrorParcel[size] : new VideoOptions[size];
    }
}

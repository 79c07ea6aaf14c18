// Stand-in for the vendor's common library: the install referrer lookup's callback.
package com.mixerboxlabs.commonlib.register;

public class InstallReferrerUtil {

    public interface FetchCallback {
        void failWithMessage(String errorMessage);

        void resumeWithValue(String value);
    }
}

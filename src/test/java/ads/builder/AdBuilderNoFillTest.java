package ads.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.internal.ads.V7;

import java.util.ArrayList;
import java.util.List;

import N.AdListener;
import N.ResponseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBuilderNoFillTest {
    @Test
    public void anInterstitialLoadEndsWithNoAdAtTheListener() {
        AdResult manager = (AdResult) new InterstitialAdBuilder(new AdsRequestHelper(), RuntimeEnvironment.getApplication(),
                new AdRequestConfig(), "interstitial-unit", new V7()).loadAd();
        AdLoaderOwner loader = new AdLoaderOwner();
        loader.adManager = manager;
        DelegatingAdListener listener = new DelegatingAdListener(loader);
        List<ResponseInfo> failures = new ArrayList<>();
        listener.delegate = new AdListener() {
            @Override
            public void onAdFailedToLoad(ResponseInfo error) {
                failures.add(error);
            }
        };
        manager.adListener = new AdListenerStub(listener);

        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
        // the fallback manager's failure task reports code 1
        assertEquals(1, failures.get(0).getCode());
        assertNull(loader.responseCallback.latest);
    }
}

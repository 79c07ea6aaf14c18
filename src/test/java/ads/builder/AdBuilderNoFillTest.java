package ads.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbu;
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
    public void eachAdLoaderReportsItsNoFillToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        AdsRequestHelper helper = new AdsRequestHelper();
        AdBuilderBase[] builders = {
                new AppOpenAdBuilder(helper, context, new AdRequestConfig(), "app-open-unit", new V7()),
                new InterstitialAdBuilder(helper, context, new AdRequestConfig(), "interstitial-unit", new V7()),
                new SearchAdBuilder(helper, context, new AdRequestConfig(), "news"),
        };
        for (AdBuilderBase builder : builders) {
            AdLoaderOwner loader = new AdLoaderOwner();
            loader.adManager = (zzbu) builder.loadAd();
            DelegatingAdListener listener = new DelegatingAdListener(loader);
            List<ResponseInfo> failures = new ArrayList<>();
            listener.delegate = new AdListener() {
                @Override
                public void onAdFailedToLoad(ResponseInfo error) {
                    failures.add(error);
                }
            };

            listener.onAdFailedToLoad(ResponseInfo.noFill());

            assertEquals(1, failures.size());
            assertEquals(ResponseInfo.ERROR_CODE_NO_FILL, failures.get(0).getCode());
            assertNull(loader.responseCallback.latest);
        }
    }
}

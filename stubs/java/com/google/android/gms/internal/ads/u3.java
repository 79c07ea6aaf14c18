// Stands in for a Google Mobile Ads SDK internal: a combiner; kind 8 puts every signal bundle of the futures into the extras.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class u3 implements Callable {
    public final int kind;
    public final ArrayList futures;
    public final Bundle extras;

    public u3(int kind, ArrayList futures, Bundle extras) {
        this.kind = kind;
        this.futures = futures;
        this.extras = extras;
    }

    @Override
    public Object call() throws Exception {
        Bundle combined = new Bundle(extras);
        for (Object future : futures) {
            Object signal = ((Future) future).get();
            if (signal instanceof Bundle) {
                combined.putAll((Bundle) signal);
            }
        }
        return combined;
    }
}

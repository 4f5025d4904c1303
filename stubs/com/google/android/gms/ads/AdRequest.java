// Stand-in for the ad SDK's request. It serves no ads: a load reports later on the main thread,
// as loaded when an ad unit id is set and as failed when it is empty.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Reports the load to whatever listener is set by then; onLoaded runs first on success. */
    void load(final String adUnitId, final Runnable onLoaded, final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean loaded = adUnitId != null && !adUnitId.isEmpty();
                if (loaded) onLoaded.run();
                AdListener listener = source.listener();
                if (listener == null) return;
                if (loaded) listener.onAdLoaded();
                else listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    interface ListenerSource {
        AdListener listener();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

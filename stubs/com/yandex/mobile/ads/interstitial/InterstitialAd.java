// Stand-in for Yandex Mobile Ads (no ad network here): an interstitial that always loads and is dismissed as soon as shown.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports a load, never a failure, unlike the real SDK.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /**
     * Displays nothing; reports shown, then dismissed, at once.
     */
    public void show() {
        if (listener != null) {
            listener.onAdShown();
            listener.onAdDismissed();
        }
    }
}

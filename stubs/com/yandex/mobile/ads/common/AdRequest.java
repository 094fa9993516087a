// Stand-in for Yandex Mobile Ads (no ad network here): an ad request that carries nothing.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

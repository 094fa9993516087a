// Stand-in for Yandex Mobile Ads (no ad network here): told when initialization is done.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}

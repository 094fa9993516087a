// Stand-in for Yandex Mobile Ads (no ad network here): the error given when an ad fails to load.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}

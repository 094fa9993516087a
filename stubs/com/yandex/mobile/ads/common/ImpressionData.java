// Stand-in for Yandex Mobile Ads (no ad network here): the data of an ad impression.
package com.yandex.mobile.ads.common;

public class ImpressionData {
}

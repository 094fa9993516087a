// Stand-in for Google Mobile Ads (no ad network here): the error given when an ad fails to load.
package com.google.android.gms.ads;

public class LoadAdError {
}

// Stand-in for Google Mobile Ads (no ad network here): the error given when an ad fails to show.
package com.google.android.gms.ads;

public class AdError {
}

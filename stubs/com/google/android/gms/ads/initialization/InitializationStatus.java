// Stand-in for Google Mobile Ads (no ad network here): the status given once initialization is done.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "ads stand-in ready";
    }
}

// Stand-in for jPCT-AE's Logger (the 3D engine is not rebuilt here): messages are dropped to keep output quiet.
package com.threed.jpct;

public class Logger {

    private Logger() {
    }

    public static void log(String message) {
        // dropped
    }
}

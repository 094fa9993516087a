// Stand-in for jPCT-AE's MemoryHelper (the 3D engine is not rebuilt here): compacting does nothing.
package com.threed.jpct.util;

public class MemoryHelper {

    private MemoryHelper() {
    }

    public static void compact() {
        // nothing to do
    }
}

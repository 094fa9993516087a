// Stand-in for jPCT-AE's Config (the 3D engine is not rebuilt here): holds the settings the game sets.
package com.threed.jpct;

public class Config {

    public static float farPlane = 1000f;

    private Config() {
    }
}

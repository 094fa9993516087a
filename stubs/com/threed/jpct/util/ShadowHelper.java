// Stand-in for jPCT-AE's ShadowHelper (the 3D engine is not rebuilt here; no shadows are cast): holds what it is given.
package com.threed.jpct.util;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Projector;
import com.threed.jpct.RGBColor;
import com.threed.jpct.World;

public class ShadowHelper {

    private static int shadowMode;

    private final FrameBuffer buffer;
    private final int mapSize;
    private final float range;
    private Projector lightSource;
    private boolean additionalColorMode;
    private RGBColor ambientLight;

    public ShadowHelper(FrameBuffer buffer, Projector lightSource, int mapSize, float range) {
        this.buffer = buffer;
        this.lightSource = lightSource;
        this.mapSize = mapSize;
        this.range = range;
    }

    public static void setShadowMode(int mode) {
        shadowMode = mode;
    }

    public void setAdditionalColorMode(boolean enabled) {
        additionalColorMode = enabled;
    }

    public void setLightSource(Projector lightSource) {
        this.lightSource = lightSource;
    }

    public void setAmbientLight(RGBColor color) {
        ambientLight = color;
    }

    public void updateShadowMap(FrameBuffer buffer, World world) {
        // no shadows are cast
    }
}

// Stand-in for jPCT-AE's RGBColor (the 3D engine is not rebuilt here): holds a colour.
package com.threed.jpct;

public class RGBColor {

    private final int red;
    private final int green;
    private final int blue;

    public RGBColor() {
        this(0, 0, 0);
    }

    public RGBColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}

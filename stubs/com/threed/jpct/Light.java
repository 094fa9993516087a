// Stand-in for jPCT-AE's Light (the 3D engine is not rebuilt here; nothing is lit): holds what it is given.
package com.threed.jpct;

public class Light {

    private final World world;
    private final SimpleVector position = new SimpleVector();
    private final SimpleVector intensity = new SimpleVector();
    private boolean enabled;

    public Light(World world) {
        this.world = world;
    }

    public void enable() {
        enabled = true;
    }

    public void setIntensity(float red, float green, float blue) {
        intensity.x = red;
        intensity.y = green;
        intensity.z = blue;
    }

    public void setPosition(SimpleVector position) {
        this.position.x = position.x;
        this.position.y = position.y;
        this.position.z = position.z;
    }

    /** Returns a copy of the position. */
    public SimpleVector getPosition() {
        return new SimpleVector(position.x, position.y, position.z);
    }
}

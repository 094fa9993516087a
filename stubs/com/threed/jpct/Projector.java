// Stand-in for jPCT-AE's Projector (the 3D engine is not rebuilt here; no shadows are cast): holds what it is given.
package com.threed.jpct;

public class Projector {

    private final SimpleVector position = new SimpleVector();
    private final SimpleVector target = new SimpleVector();
    private float nearPlane;
    private float farPlane;
    private float minFov;
    private float maxFov;
    private float fov;
    private float yFov;

    public Projector() {
    }

    public void setClippingPlanes(float near, float far) {
        nearPlane = near;
        farPlane = far;
    }

    public void setFOVLimits(float min, float max) {
        minFov = min;
        maxFov = max;
    }

    /** Turns an angle in degrees into the value setFOV takes here: 2 * tan(angle / 2). */
    public float convertDEGAngleIntoFOV(float degrees) {
        return (float) (2.0 * Math.tan(Math.toRadians(degrees) / 2.0));
    }

    public void setFOV(float fov) {
        this.fov = fov;
    }

    public void setYFOV(float fov) {
        yFov = fov;
    }

    public void setPosition(SimpleVector position) {
        this.position.x = position.x;
        this.position.y = position.y;
        this.position.z = position.z;
    }

    public void lookAt(SimpleVector target) {
        this.target.x = target.x;
        this.target.y = target.y;
        this.target.z = target.z;
    }
}

// Stand-in for jPCT-AE's Camera (the 3D engine is not rebuilt here): keeps a position and a viewing direction.
package com.threed.jpct;

public class Camera {

    private final SimpleVector position = new SimpleVector();
    private final SimpleVector direction = new SimpleVector(0f, 0f, 1f);

    Camera() {
    }

    public void setPosition(float x, float y, float z) {
        position.x = x;
        position.y = y;
        position.z = z;
    }

    /** Turns the camera towards the target; the position does not change. */
    public void lookAt(SimpleVector target) {
        float dx = target.x - position.x;
        float dy = target.y - position.y;
        float dz = target.z - position.z;
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 0f) {
            direction.x = dx / length;
            direction.y = dy / length;
            direction.z = dz / length;
        }
    }

    SimpleVector position() {
        return new SimpleVector(position.x, position.y, position.z);
    }

    /** Unit vector the camera looks along. */
    SimpleVector direction() {
        return new SimpleVector(direction.x, direction.y, direction.z);
    }
}

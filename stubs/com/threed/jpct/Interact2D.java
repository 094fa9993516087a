// Stand-in for jPCT-AE's Interact2D (the 3D engine is not rebuilt here): a plain pinhole projection onto the buffer.
package com.threed.jpct;

public class Interact2D {

    /** Horizontal field of view, in degrees, used for every projection. */
    private static final double FIELD_OF_VIEW = 70.0;

    private Interact2D() {
    }

    /**
     * Projects a world point to buffer pixels. The camera looks along its own +z axis, with its
     * x axis to the right of the screen and its y axis down the screen. The camera's right is
     * Y x forward, with Y = (0, 1, 0) the world y axis, and its down is forward x right. For a camera at
     * (0, 0, 645) looking at the origin this gives
     * screen x = w/2 - f*x/(645 - z) and screen y = h/2 + f*y/(645 - z),
     * with f = (w/2) / tan(FIELD_OF_VIEW/2). Returns null when the point is not in front of the camera.
     */
    public static SimpleVector project3D2D(Camera camera, FrameBuffer buffer, SimpleVector point) {
        SimpleVector eye = camera.position();
        SimpleVector forward = camera.direction();

        // Right comes from the view direction alone, so any roll is lost; jPCT uses the camera's
        // full rotation.
        float rx = forward.z;
        float ry = 0f;
        float rz = -forward.x;
        float rightLength = (float) Math.sqrt(rx * rx + rz * rz);
        if (rightLength < 1e-6f) {
            // Looking straight along the y axis: any right that is square to it will do.
            rx = 1f;
            rz = 0f;
        } else {
            rx /= rightLength;
            rz /= rightLength;
        }
        float dx = forward.y * rz - forward.z * ry;
        float dy = forward.z * rx - forward.x * rz;
        float dz = forward.x * ry - forward.y * rx;

        float px = point.x - eye.x;
        float py = point.y - eye.y;
        float pz = point.z - eye.z;
        float depth = px * forward.x + py * forward.y + pz * forward.z;
        if (depth <= 0f) {
            return null;
        }
        float camX = px * rx + py * ry + pz * rz;
        float camY = px * dx + py * dy + pz * dz;

        float halfWidth = buffer.getWidth() / 2f;
        float halfHeight = buffer.getHeight() / 2f;
        // The field of view is fixed here; jPCT takes it from the camera.
        float focal = (float) (halfWidth / Math.tan(Math.toRadians(FIELD_OF_VIEW) / 2.0));
        return new SimpleVector(halfWidth + focal * camX / depth, halfHeight + focal * camY / depth, depth);
    }
}

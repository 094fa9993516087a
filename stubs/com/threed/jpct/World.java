// Stand-in for jPCT-AE's World (the 3D engine is not rebuilt here; nothing is drawn): keeps its objects and camera.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class World {

    private final List<Object3D> objects = new ArrayList<>();
    private final Camera camera = new Camera();

    public World() {
    }

    public void addObject(Object3D object) {
        objects.add(object);
    }

    public Camera getCamera() {
        return camera;
    }

    public void setAmbientLight(int red, int green, int blue) {
        // nothing is lit
    }

    public void compileAllObjects() {
        // nothing to compile
    }

    public void renderScene(FrameBuffer buffer) {
        // nothing is drawn
    }

    public void draw(FrameBuffer buffer) {
        // nothing is drawn
    }
}

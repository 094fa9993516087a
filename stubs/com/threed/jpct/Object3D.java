// Stand-in for jPCT-AE's Object3D (the 3D engine is not rebuilt here; nothing is drawn): keeps what the game reads back.
package com.threed.jpct;

public class Object3D {

    private float tx;
    private float ty;
    private float tz;
    private float rotX;
    private float rotY;
    private float rotZ;
    private String textureName;
    private Object3D parent;

    Object3D() {
    }

    /** Returns one plain object; the geometry of the parts is not kept. */
    public static Object3D mergeAll(Object3D[] objects) {
        return new Object3D();
    }

    /** Returns a fresh object with the same texture, no translation, no rotation and no parent. */
    public Object3D cloneObject() {
        Object3D copy = new Object3D();
        copy.textureName = textureName;
        return copy;
    }

    public void translate(float x, float y, float z) {
        tx += x;
        ty += y;
        tz += z;
    }

    public void clearTranslation() {
        tx = 0f;
        ty = 0f;
        tz = 0f;
    }

    /** Returns a copy of the object's own translation (not including its parent's). */
    public SimpleVector getTranslation() {
        return new SimpleVector(tx, ty, tz);
    }

    /** The translation part is the own translation plus the parent's world translation; rotations are ignored. */
    public Matrix getWorldTransformation() {
        return new Matrix(worldTranslation());
    }

    /** Returns the world translation. */
    public SimpleVector getTransformedCenter() {
        // With no geometry the centre is taken as the local origin; jPCT transforms the mesh's own
        // centre.
        return worldTranslation();
    }

    public void rotateX(float angle) {
        rotX += angle;
    }

    public void rotateY(float angle) {
        rotY += angle;
    }

    public void rotateZ(float angle) {
        rotZ += angle;
    }

    public void clearRotation() {
        rotX = 0f;
        rotY = 0f;
        rotZ = 0f;
    }

    public void setTexture(String name) {
        textureName = name;
    }

    /** Makes this object the child's parent. */
    public void addChild(Object3D child) {
        // A child keeps one parent here, so a later addChild from another object replaces the
        // link; jPCT lets an object have several parents.
        child.parent = this;
    }

    public void build() {
        // nothing to build
    }

    public void strip() {
        // nothing to strip
    }

    public void calcNormals() {
        // no geometry
    }

    public void invert() {
        // no geometry
    }

    public void scale(float factor) {
        // no geometry
    }

    public void setSpecularLighting(boolean enabled) {
        // nothing is lit
    }

    public void setAdditionalColor(RGBColor color) {
        // nothing is lit
    }

    private SimpleVector worldTranslation() {
        SimpleVector v = new SimpleVector(tx, ty, tz);
        if (parent != null) {
            SimpleVector p = parent.worldTranslation();
            v.x += p.x;
            v.y += p.y;
            v.z += p.z;
        }
        return v;
    }
}

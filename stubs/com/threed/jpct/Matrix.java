// Stand-in for jPCT-AE's Matrix (the 3D engine is not rebuilt here): only carries a translation.
package com.threed.jpct;

public class Matrix {

    private final SimpleVector translation;

    Matrix(SimpleVector translation) {
        this.translation = new SimpleVector(translation.x, translation.y, translation.z);
    }

    /** Returns a copy of the translation part. */
    public SimpleVector getTranslation() {
        return new SimpleVector(translation.x, translation.y, translation.z);
    }
}

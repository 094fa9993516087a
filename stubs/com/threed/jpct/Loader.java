// Stand-in for jPCT-AE's Loader (the 3D engine is not rebuilt here): reads the model stream but keeps no geometry.
package com.threed.jpct;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Loader {

    private Loader() {
    }

    /** Reads the stream to its end, closes it and returns one plain object. */
    public static Object3D[] load3DS(InputStream stream, float scale) {
        try (InputStream in = stream) {
            in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Scale is ignored; there is always one entry, whatever the file holds.
        return new Object3D[] {new Object3D()};
    }
}

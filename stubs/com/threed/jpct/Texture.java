// Stand-in for jPCT-AE's Texture (the 3D engine is not rebuilt here; nothing is uploaded): only takes in its source.
package com.threed.jpct;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Texture {

    public Texture(Bitmap image) {
        // the pixels are not kept
    }

    /** Reads the stream to its end and closes it; the data is not kept. */
    public Texture(InputStream stream) {
        try (InputStream in = stream) {
            in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void defaultToMipmapping(boolean mipmap) {
        // nothing is uploaded
    }

    public static void defaultTo4bpp(boolean use4bpp) {
        // nothing is uploaded
    }

    public void setMipmap(boolean mipmap) {
        // nothing is uploaded
    }
}

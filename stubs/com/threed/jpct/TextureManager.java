// Stand-in for jPCT-AE's TextureManager (the 3D engine is not rebuilt here): a map of textures by name.
package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {

    private static final TextureManager INSTANCE = new TextureManager();

    private final Map<String, Texture> textures = new HashMap<>();

    private TextureManager() {
    }

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    /** Adding a name that is already there replaces its texture. */
    public synchronized void addTexture(String name, Texture texture) {
        // jPCT treats a name added twice as an error instead of replacing it.
        textures.put(name, texture);
    }
}

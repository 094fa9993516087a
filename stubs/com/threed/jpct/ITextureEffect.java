// Stand-in for jPCT-AE's ITextureEffect (the 3D engine is not rebuilt here): the interface the game's effects implement.
package com.threed.jpct;

public interface ITextureEffect {

    void init(Texture texture);

    void apply(int[] destination, int[] source);

    boolean containsAlpha();
}

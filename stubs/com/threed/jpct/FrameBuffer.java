// Stand-in for jPCT-AE's FrameBuffer (the 3D engine is not rebuilt here; nothing is drawn): keeps its size.
package com.threed.jpct;

public class FrameBuffer {

    private final int width;
    private final int height;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void clear(RGBColor color) {
        // nothing is drawn
    }

    public void display() {
        // nothing is drawn
    }

    public void blit(Texture source, int sourceX, int sourceY, int destX, int destY,
            int sourceWidth, int sourceHeight, int destWidth, int destHeight,
            int transparency, boolean additive, RGBColor addColor) {
        // nothing is drawn
    }
}

/*
 * Folds the 54 board places into cube stickers so tests can work out what a quarter turn must
 * leave in the saved board. Each place gets a position and an outward normal. turn rotates the
 * stickers of one layer about an axis, finds the place whose position and normal match the rotated
 * ones, and carries the code there. Places outside the layer keep their code.
 */
package my.IxmeRex.KubicRubic;

/**
 * The board's 54 places folded into a cube, to tell what a quarter turn must do. The cross is
 * back (0-8) over up (9-17) over front (27-35) over down (45-53), with left (18-26) and right
 * (36-44) beside front; each block is laid out row by row from the screen's top left.
 */
final class Cube {
    /** Sticker place: position (x, y, z) in -1..1 and outward normal (nx, ny, nz). */
    static final int[][] STICKERS = new int[54][];

    static {
        for (int p = 0; p < 54; p++) {
            // block picks one of the six faces; r and c are the row and column within it.
            int block = p / 9, r = p % 9 / 3, c = p % 3;
            int[][] byBlock = {
                {c - 1, r - 1, -1, 0, 0, -1},   // back
                {c - 1, 1, r - 1, 0, 1, 0},     // up
                {-1, 1 - r, c - 1, -1, 0, 0},   // left
                {c - 1, 1 - r, 1, 0, 0, 1},     // front
                {1, 1 - r, 1 - c, 1, 0, 0},     // right
                {c - 1, -1, 1 - r, 0, -1, 0},   // down
            };
            STICKERS[p] = byBlock[block];
        }
    }

    private Cube() {
    }

    /**
     * The board after a quarter turn of the layer at `layer` (-1, 0, 1) along `axis` (0 x, 1 y,
     * 2 z), in the sense `sense` (1 or -1).
     */
    static String turn(String board, int axis, int layer, int sense) {
        // Starting from a copy keeps the codes of places outside the layer.
        char[] after = board.toCharArray();
        for (int p = 0; p < 54; p++) {
            int[] s = STICKERS[p];
            // An outer layer has 21 stickers, its face plus the 12 beside it, and a middle layer
            // has 12.
            if (s[axis] != layer) {
                continue;
            }
            // Position and normal turn together, so a sticker lands on a place of the right face:
            // front place 27 at (-1, 1, 1) facing (0, 0, 1), turned on the y layer at 1 in sense
            // 1, goes to (1, 1, 1) facing (1, 0, 0), which is right place 36.
            int[] position = rotate(s, 0, axis, sense), normal = rotate(s, 3, axis, sense);
            int[] moved = {position[0], position[1], position[2], normal[0], normal[1], normal[2]};
            after[place(moved)] = board.charAt(p);
        }
        return new String(after);
    }

    private static int[] rotate(int[] s, int from, int axis, int sense) {
        // a and b are the other two axes in cyclic order, and (va, vb) becomes (-sense*vb,
        // sense*va), a quarter turn, so four calls give v back.
        int a = (axis + 1) % 3, b = (axis + 2) % 3;
        int[] v = {s[from], s[from + 1], s[from + 2]};
        int va = v[a], vb = v[b];
        v[a] = -sense * vb;
        v[b] = sense * va;
        return v;
    }

    private static int place(int[] sticker) {
        for (int p = 0; p < 54; p++) {
            // A place matches only when both its position and its normal are equal.
            if (java.util.Arrays.equals(STICKERS[p], sticker)) {
                return p;
            }
        }
        throw new AssertionError("no place for " + java.util.Arrays.toString(sticker));
    }
}

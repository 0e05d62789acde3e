/*
 * Lays out the bits of a string of 8-bit codewords in a width-by-height module grid. place walks
 * the grid in alternating diagonal sweeps, fills the eight-module block for each empty anchor, and
 * inserts the four corner shapes when the walk reaches set positions. Each placed block or corner
 * takes the next codeword index. Modules start at -1, meaning empty, and end as 0 or 1; any module
 * still -1 stays unset.
 */
package app.ui;

import java.util.Arrays;

/**
 * Key class:
 * - holds module (pixel) matrix (0,1)
 * - bit placement logic
 */
public class QrMatrix {
    /**
     * Row-major: module (x, y) is at index x + y * width.
     */
    public final byte[] modules;
    public final int height;
    public final int width;
    public final CharSequence content;

    public QrMatrix(final CharSequence cw, final int width, final int height) {
        this.content = cw;
        this.width = width;
        this.height = height;
        this.modules = new byte[width * height];
        Arrays.fill(this.modules, (byte) -1);
    }

    private boolean isEmpty(final int x, final int y) {
        // A negative value means no bit has been written yet.
        return modules[x + y * width] < 0;
    }

    private void placeBit(int y, int x, final int cw, final int bIX) {
        // Coordinates off the top or left wrap to the opposite side, with an offset on the other
        // axis. For height 10, (10 + 4) % 8 is 6, so x is moved by -2. The y wrap runs first, so
        // it can push x negative and trigger the x wrap. The corner methods only pass non-negative
        // coordinates, so only data blocks near the edges wrap.
        if (y < 0) {
            y += height;
            x += 4 - ((height + 4) % 8);
        }
        if (x < 0) {
            x += width;
            y += 4 - ((width + 4) % 8);
        }
        // bIX 1 reads mask 0x80 (most significant bit) and bIX 8 reads 0x01. cw must be below
        // content.length().
        setModule(x, y, (content.charAt(cw) & (1 << (8 - bIX))) != 0);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /** Sets a module to dark (1) or light (0). */
    private void setModule(final int x, final int y, final boolean b) {
        modules[x + y * width] = (byte) (b ? 1 : 0);
    }

    public final byte[] getModules() {
        // Returns the backing array itself, so writes to it change this matrix.
        return modules;
    }

    public final boolean isDark(final int x, final int y) {
        // Only 1 counts as dark; an empty (-1) module does not.
        return modules[x + y * width] == 1;
    }

    public final void place() {
        int x = 0;
        // The first up-right sweep starts from (0, 4), and each corner check runs before every
        // pair of sweeps.
        int y = 4;
        int bx = 0;
        while (true) {
            // corner sequence
            if ((y == height) && (x == 0)) {
                // Each corner consumes one codeword through bx++, in the same sequence as the data
                // blocks.
                placeTopLeftCorner(bx++);
            }
            if ((y == height - 2) && (x == 0) && ((width % 4) != 0)) {
                placeTimingCorner(bx++);
            }
            if ((y == height - 2) && (x == 0) && ((width % 8) == 4)) {
                placeBottomLeftCorner(bx++);
            }
            if ((y == height + 4) && (x == 2) && ((width % 8) == 0)) {
                placeBottomRightCorner(bx++);
            }

            // up
            do {
                // Steps two rows up and two columns right, placing a block only when the anchor is
                // inside the grid and still empty.
                if ((y < height) && (x >= 0) && isEmpty(x, y)) {
                    placeDataBits(y, x, bx++);
                }
                y -= 2;
                x += 2;
            } while ((y >= 0) && (x < width));
            // Moves to the start of the next, down-left sweep.
            y++;
            x += 3;

            //down
            do {
                if ((y >= 0) && (x < width) && isEmpty(x, y)) {
                    placeDataBits(y, x, bx++);
                }
                y += 2;
                x -= 2;
            } while ((y < height) && (x >= 0));
            // Moves to the start of the next up-right sweep; the loop ends once both coordinates
            // have passed the far edges.
            y += 3;
            x++;

            if ((y >= height) && (x >= width)) {
                break;
            }
        }

        // corner padding
        if (isEmpty(width - 1, height - 1)) {
            setModule(width - 1, height - 1, true);
            setModule(width - 2, height - 2, true);
        }
    }

    private void placeTopLeftCorner(final int cwIndex) {
        // The first three bits go along the bottom row in columns 0 to 2, and the other five go
        // down the top of the right edge.
        placeBit(height - 1, 0, cwIndex, 1);
        placeBit(height - 1, 1, cwIndex, 2);
        placeBit(height - 1, 2, cwIndex, 3);
        placeBit(0, width - 2, cwIndex, 4);
        placeBit(0, width - 1, cwIndex, 5);
        placeBit(1, width - 1, cwIndex, 6);
        placeBit(2, width - 1, cwIndex, 7);
        placeBit(3, width - 1, cwIndex, 8);
    }

    private void placeTimingCorner(final int cwIndex) {
        // Three bits go up column 0 at the bottom, then four along the end of the top row, and the
        // last goes at row 1 of the last column.
        placeBit(height - 3, 0, cwIndex, 1);
        placeBit(height - 2, 0, cwIndex, 2);
        placeBit(height - 1, 0, cwIndex, 3);
        placeBit(0, width - 4, cwIndex, 4);
        placeBit(0, width - 3, cwIndex, 5);
        placeBit(0, width - 2, cwIndex, 6);
        placeBit(0, width - 1, cwIndex, 7);
        placeBit(1, width - 1, cwIndex, 8);
    }

    private void placeBottomLeftCorner(final int cwIndex) {
        // Matches placeTopLeftCorner except that the first three bits run down column 0 instead of
        // along the bottom row.
        placeBit(height - 3, 0, cwIndex, 1);
        placeBit(height - 2, 0, cwIndex, 2);
        placeBit(height - 1, 0, cwIndex, 3);
        placeBit(0, width - 2, cwIndex, 4);
        placeBit(0, width - 1, cwIndex, 5);
        placeBit(1, width - 1, cwIndex, 6);
        placeBit(2, width - 1, cwIndex, 7);
        placeBit(3, width - 1, cwIndex, 8);
    }

    private void placeBottomRightCorner(final int cwIndex) {
        // Two bits take the bottom row's first and last modules, and six fill a 2x3 block in the
        // top-right corner.
        placeBit(height - 1, 0, cwIndex, 1);
        placeBit(height - 1, width - 1, cwIndex, 2);
        placeBit(0, width - 3, cwIndex, 3);
        placeBit(0, width - 2, cwIndex, 4);
        placeBit(0, width - 1, cwIndex, 5);
        placeBit(1, width - 3, cwIndex, 6);
        placeBit(1, width - 2, cwIndex, 7);
        placeBit(1, width - 1, cwIndex, 8);
    }

    /**
     * Standard data square.
     */
    private void placeDataBits(final int y, final int x, final int cwi) {
        // Bit 1 (most significant) goes at the top-left of the block and bit 8 at the anchor (x,
        // y). The block covers a 3x3 area without its top-right module.
        placeBit(y - 2,x - 2,cwi,1);
        placeBit(y - 2,x - 1,cwi,2);
        placeBit(y - 1,x - 2,cwi,3);
        placeBit(y - 1,x - 1,cwi,4);
        placeBit(y - 1,x,cwi,5);
        placeBit(y,x - 2,cwi,6);
        placeBit(y,x - 1,cwi,7);
        placeBit(y,x,cwi,8);
    }
}

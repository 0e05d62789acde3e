/*
 * Places a number of items on a rows × cols grid of cells and records each item's start and end
 * row and column. computeDimensions derives the grid size from the requested rows, the requested
 * columns or the item count, and allocate builds the free-cell matrix and the placement table.
 * refresh then works in three steps: it reserves cells from the fixed spec, places items from the
 * user spec, and gives each item still unplaced one cell at the next free position. The setters
 * only store values, so update() must run afterwards to resize the arrays and redo the placement.
 */
package app.ui;

import java.util.Arrays;

public class RectPacker {
    public static final int ROW_MAJOR = 0;
    public static final int COLUMN_MAJOR = 1;
    public static final int MAX_ROWS = 50;
    public static final int MAX_COLUMNS = 50;
    public String placementSpec;
    public String fixedSpec;
    public int mode;
    public int rows;
    public int cols;
    public int requestedRows;
    public int requestedCols;
    public int itemCount;
    public boolean[][] free; // [r][c] true = free cell
    public int[][] placements; // [index][0..3] = rowStart, colStart, rowEnd, colEnd
    /**
     * Linear index at which findFreeCell resumes scanning. It only moves forward and is reset to 0
     * by each refresh.
     */
    public int cursor = 0;
    /**
     * Each parsed entry holds a linear cell index followed by two span values.
     */
    public static final int PARSED_FIELDS = 3;

    public RectPacker() {}

    /**
     * A null spec returns null. Otherwise the spec is split into entries, each entry into a head
     * and a span, and the span into two numbers; the separators are rebuilt character by character
     * through CharEntry. An entry that lacks a separator or holds a non-numeric field makes the
     * indexing or parseInt throw.
     */
    private int[][] parsePlacements(String spec) {
        if (!isPresent(spec)) return null;
        short enc2 = (short)((short)SeedGenerator2.next() ^ (short)0xffffa8e3);
        short key1 = (short)((short)SeedGenerator2.next() ^ (short)0xffffd270);
        int[] decodedChars5 = new int["c".length()];
        int length5 = 0;
        {
            StringCursor c = new StringCursor("c");
            while (c.hasNext()) {
                int cp = c.nextCodePoint();
                CharEntry e = CharEntry.entryFor(cp);
                decodedChars5[length5] = e.decode(e.encode(cp) - (enc2 + length5) - key1);
                length5++;
            }
        }
        String[] parts = spec.split(new String(decodedChars5, 0, length5));
        int[][] result = new int[parts.length][PARSED_FIELDS];
        int i = 0;
        while (i < parts.length) {
            String part = parts[i].trim();
            short enc4 = (short)(Seeds.next() ^ 0x67d9);
            int[] decodedChars1 = new int["m".length()];
            int idx = 0;
            {
                StringCursor c = new StringCursor("m");
                while (c.hasNext()) {
                    int cp = c.nextCodePoint();
                    CharEntry e = CharEntry.entryFor(cp);
                    decodedChars1[idx] = e.decode(enc4 + idx + e.encode(cp));
                    idx++;
                }
            }
            String[] headCol = part.split(new String(decodedChars1, 0, idx));
            String[] span = headCol[1].split(StringCrypt.decodeLegacy("\b", (short)(Seeds.next() ^ 0x9b4)));
            // The head is the linear cell index, which callers convert with cellColumn and
            // cellRow. The two span numbers go to claimRect as its height and width.
            result[i][0] = Integer.parseInt(headCol[0]);
            result[i][1] = Integer.parseInt(span[0]);
            result[i][2] = Integer.parseInt(span[1]);
            i++;
        }
        return result;
    }

    /**
     * Items whose start row is still -1 get a 1 × 1 cell, taken in scan order. Once findFreeCell
     * reports a full grid, the remaining items stay at -1.
     */
    private void placeUnplaced() {
        int idx = 0;
        
        while (idx < itemCount) {
            if (getRow(idx) == -1) {
                int checkIdx = findFreeCell();
                int checkCol = cellColumn(checkIdx);
                int checkRow = cellRow(checkIdx);
                
                // When the index is -1 the column and row derived from it are discarded, because
                // the method returns here.
                if (checkIdx == -1) return;                
                setPlacement(idx, checkCol, checkRow, 1, 1);
            }
            
            idx++;
        }
    }

    /**
     * Entry i is assigned to item i. Processing stops at the first rectangle that cannot be fully
     * claimed, and any cells marked before that conflict stay taken. Later items are left for
     * placeUnplaced.
     */
    private void applyPlacements(int[][] placementData) {
        int i = 0;
        while (i < placementData.length) {
            int map = placementData[i][0];
            int col = cellColumn(map);
            int row = cellRow(map);

            boolean occupied = !claimRect(col, row, placementData[i][1], placementData[i][2]);
            if (occupied) return;

            setPlacement(i, col, row, placementData[i][1], placementData[i][2]);
            i++;
        }
    }

    /**
     * Fixed rectangles are reserved first so that user placements and automatic cells cannot
     * overlap them. Fixed entries only mark cells and are recorded in placements for no item.
     * doReset is false only when allocate has just filled fresh arrays.
     */
    private void refresh(boolean doReset) {
        if (doReset) {
            int r = 0;
            while (r < free.length) {
                int c = 0;
                while (c < free[0].length) {
                    free[r][c] = true;
                    c++;
                }

                r++;
            }

            r = 0;
            
            while (r < placements.length) {
                int c = 0;
                while (c < placements[0].length) {
                    placements[r][c] = -1;
                    c++;
                }

                r++;
            }
        }

        cursor = 0;

        // 1) fixed placements
        if (fixedSpec != null && !fixedSpec.trim().isEmpty()) {
            int[][] fixed = parsePlacements(fixedSpec);
            if (fixed != null) checkPlacements(fixed);
        }

        // 2) user placements
        if (placementSpec != null && !placementSpec.trim().isEmpty()) {
            int[][] user = parsePlacements(placementSpec);
            if (user != null) applyPlacements(user);
        }

        placeUnplaced();
    }

    /**
     * The result is used as the first index into free. Row-major divides by cols and column-major
     * takes the remainder by rows. With rows=3, cols=4 and index 7, row-major gives 1 here and 3
     * from cellRow, while column-major gives 1 and 2.
     */
    private int cellColumn(int linearIdx) {
        return mode == COLUMN_MAJOR ? (linearIdx % rows) : (linearIdx / cols);
    }

    private boolean isPresent(CharSequence t) {
        return t != null;
    }

    private void checkPlacements(int[][] fixed) {
        for (int i = 0; i < fixed.length; i++) {
            int map = fixed[i][0];
            int col = cellColumn(map);
            int row = cellRow(map);
            if (!claimRect(col, row, fixed[i][1], fixed[i][2])) break;
        }
    }

    /**
     * Ends are inclusive. For row 2, col 1, colStride 2 and rowStride 3, the ends are row 4 and
     * col 2.
     */
    private void setPlacement(int idx, int col, int row, int colStride, int rowStride) {
        placements[idx][0] = row;
        placements[idx][1] = col;
        placements[idx][2] = row + rowStride - 1;
        placements[idx][3] = col + colStride - 1;
    }

    private int cellRow(int linearIdx) {
        return mode == COLUMN_MAJOR ? (linearIdx / rows) : (linearIdx % cols);
    }

    /**
     * Returns 0 when there is no table or i is past its end, and -1 for an item that was never
     * placed.
     */
    public int getRow(int i) {
        return (placements == null || i >= placements.length) ? 0 : placements[i][0];
    }

    public void setFixedSpec(String fixedSpec) {
        if (this.fixedSpec != null && this.fixedSpec.equals(fixedSpec)) return;
        this.fixedSpec = fixedSpec;
    }

    public void setPlacementSpec(final CharSequence newSpec) {
        if (placementSpec != null && placementSpec.equals(newSpec.toString())) return;
        placementSpec = newSpec.toString();
    }

    /**
     * Marks the found cell as taken and moves cursor past it, so successive calls return
     * increasing indices until rows*cols is reached.
     */
    private int findFreeCell() {
        boolean found = false;
        int linear = 0;

        while (!found) {
            linear = cursor;
            if (cursor >= rows * cols) return -1;

            int c = cellColumn(linear);
            int r = cellRow(cursor);
            if (free[c][r]) {
                free[c][r] = false;
                found = true;
            }

            cursor++;
        }

        return linear;
    }

    /**
     * With itemCount 0 the placement table is left as it was, so the getters keep returning 0
     * while it is null.
     */
    private void allocate() {
        free = new boolean[rows][cols];
        for (boolean[] row : free) {
            Arrays.fill(row, true);
        }

        if (itemCount > 0) {
            
            placements = new int[itemCount][4];
            for (int[] p : placements) {
                Arrays.fill(p, -1);
            }
        }
    }

    /**
     * Values above MAX_COLUMNS are ignored. The new dimensions reach free and placements only on
     * the next update().
     */
    public void setRequestedCols(int requestedCols) {
        if (requestedCols > MAX_COLUMNS) return;
        if (this.requestedCols == requestedCols) return;
        this.requestedCols = requestedCols;
        computeDimensions();
    }

    /**
     * Returns false on the first cell that is out of range or already taken. Cells marked before
     * that point are not released.
     */
    private boolean claimRect(int col, int row, int cellHeight, int cellWidth) {
        for (int rr = col; rr < col + cellHeight; rr++) {
            for (int cc = row; cc < row + cellWidth; cc++) {
                if (rr >= free.length || cc >= free[0].length) return false;
                if (!free[rr][cc]) return false;
                free[rr][cc] = false;
            }
        }

        return true;
    }

    /**
     * Existing arrays are reused and cleared only when their sizes still match itemCount, rows and
     * cols; otherwise they are rebuilt.
     */
    public void update() {
        boolean hasAllocation = placements != null && placements.length == itemCount
        && free != null && free.length == rows && free[0].length == cols;
        if (!hasAllocation) allocate();
        refresh(hasAllocation);
    }

    public int getColEnd(int i) {
        return (placements == null || i >= placements.length) ? 0 : placements[i][3];
    }

    public void setRequestedRows(int requestedRows) {
        if (requestedRows > MAX_ROWS) return;
        if (this.requestedRows == requestedRows) return;
        this.requestedRows = requestedRows;
        computeDimensions();
    }

    public void setMode(int mode) {
        if (!(mode == ROW_MAJOR || mode == COLUMN_MAJOR)) return;
        if (this.mode == mode) return;
        this.mode = mode;
    }

    public int getCol(int i) {
        return (placements == null || i >= placements.length) ? 0 : placements[i][1];
    }

    /**
     * The limit is the current rows*cols, and larger counts are ignored. The dimensions are not
     * recomputed here.
     */
    public void setItemCount(int itemCount) {
        int maxGrid = rows * cols;
        if (itemCount > maxGrid) return;
        this.itemCount = itemCount;
    }

    public int getRowEnd(int i) {
        return (placements == null || i >= placements.length) ? 0 : placements[i][2];
    }

    /**
     * When both values are requested they are used as given. If only one is requested, the other
     * is derived by ceiling division: 7 items with 3 columns give rows = (7+2)/3 = 3.
     */
    private void computeDimensions() {
        if (requestedRows != 0 && requestedCols != 0) {
            rows = requestedRows;
            cols = requestedCols;
            return;
        }
        if (requestedCols > 0) {
            cols = requestedCols;
            rows = (itemCount + cols - 1) / cols;
            return;
        }
        if (requestedRows > 0) {
            rows = requestedRows;
            cols = (itemCount + rows - 1) / rows;
            return;
        }

        // Otherwise a near-square grid for the items
        int side = (int)(Math.sqrt(itemCount) + 1.5);
        rows = side;
        cols = (itemCount + rows - 1) / rows;
    }

    public RectPacker(int rows, int cols) {
        requestedRows = rows;
        requestedCols = cols;
        // Oversized requests fall back to 3. itemCount is still 0, so no placement table is built
        // and no refresh runs.
        if (rows > MAX_ROWS) requestedRows = 3;
        if (cols > MAX_COLUMNS) requestedCols = 3;
        computeDimensions();
        allocate();
    }

    public RectPacker(int requestedRows, int requestedCols, int passedCount) {
        this.requestedRows = requestedRows;
        this.requestedCols = requestedCols;
        itemCount = passedCount;
        if (requestedRows > MAX_ROWS) this.requestedRows = 3;
        if (requestedCols > MAX_COLUMNS) this.requestedCols = 3;
        computeDimensions();
        int maxGrid = rows * cols;
        // A count below 1 or larger than the grid is replaced by the grid size, and refresh(false)
        // skips clearing because allocate has just filled the arrays.
        if (itemCount > maxGrid || itemCount < 1) itemCount = maxGrid;
        allocate();
        refresh(false);
    }
}

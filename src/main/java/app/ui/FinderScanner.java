/*
 * Searches a binary image for vertical bands whose every row shows runs close to given width
 * ratios, trying each listed rotation in turn. detect picks the rotation and collectPatterns walks
 * down the image through scanAt. scanAt runs two band searches with different ratio sets and
 * merges their corners into eight slots. locatePatterns traces a band's top and bottom row by row,
 * and matchPattern with variance tests one row.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class FinderScanner {
    public static final float MAX_DEVIATION_RATIO = 0.8f;
    public static final int MAX_GAP = 25;
    public static final int MAX_SKIPS = 3;
    /**
     * A row matches only when the mean per-pixel deviation from variance is below this bound.
     */
    public static final float MAX_VARIANCE = 0.42f;
    public static final int MIN_SEARCH_STEP = 10;
    public static final int ALIGN_STEP = 5;

    public static final int SCAN_STEP = 5;

    public static final int[] PRIMARY_SLOTS = {};
    public static final int[] SECONDARY_SLOTS = {};
    public static final int[] INITIAL_HINTS = {};
    public static final int[] FALLBACK_HINTS = {};
    public static final float STEP_RATIO = 0.5f;
    public static final int[] ROTATIONS = {};

    /**
     * The first rotation that yields any pattern wins, and its rotated matrix and angle are
     * returned; otherwise the unrotated matrix comes back with an empty list and angle 0.
     */
    public static DetectorResult detect(ImageInput image, Map<DecodeHint, ?> hints, boolean isTryHarder) {
        BitMatrix base = image.getBitMatrix();
        for (int angle : ROTATIONS) {

            BitMatrix rotated = rotateMatrix(base, angle);
            List<ResultPoint[]> result = collectPatterns(isTryHarder, rotated);
            if (!result.isEmpty()) {
                return new DetectorResult(rotated, result, angle);
            }

        }
        return new DetectorResult(base, new ArrayList<>(), 0);
    }

    public static BitMatrix rotateMatrix(BitMatrix base, int angle) {
        // Multiples of 360, including 0 and negatives, return the same instance; other angles
        // rotate a clone, so base is never changed.
        if (angle % 360 == 0) {
            return base;
        }
        BitMatrix rotated = base.clone();
        rotated.rotate(angle);
        return rotated;
    }

    public static List<ResultPoint[]> collectPatterns(boolean isTryHarder, BitMatrix bitMatrix) {
        List<ResultPoint[]> patterns = new ArrayList<>();
        int rowStep = 0;
        int step = 0;
        int row = 0;

        while (row < bitMatrix.getHeight()) {

            ResultPoint[] matches = scanAt(bitMatrix, row, rowStep);
            if (matches[0] != null || matches[3] != null) {
                patterns.add(matches);
                if (!isTryHarder) {
                    break;
                }
                // The next scan resumes at slot 2's point, or at slot 4's when slot 2 is empty,
                // and rowStep carries that point's x as the starting column.
                if (matches[2] != null) {
                    rowStep = (int) matches[2].getX();
                    row = (int) matches[2].getY();
                } else {
                    rowStep = (int) matches[4].getX();
                    row = (int) matches[4].getY();
                }
                step = 1;
            } else {
                // step is 1 only right after a match, so a miss on the very first scan, or a
                // second miss in a row, ends the search.
                if (step == 0) {
                    break;
                }
                // Continue below the lowest point of everything found so far.
                for (ResultPoint[] match : patterns) {

                    if (match[1] != null) {
                        row = (int) Math.max(row, match[1].getY());
                    }
                    if (match[3] != null) {
                        row = Math.max(row, (int) match[3].getY());
                    }
                }
                // Example: with row at 60 and a stored slot 3 at y = 120, the retry starts at row
                // 125 from column 0.
                row += ALIGN_STEP;
                step = rowStep = 0;
            }
        }

        return patterns;
    }

    /**
     * The first search uses INITIAL_HINTS and a 10-row minimum, and its corners go into
     * PRIMARY_SLOTS. The second restarts from slot 4's point when that slot is set, uses
     * FALLBACK_HINTS, and fills SECONDARY_SLOTS.
     */
    public static ResultPoint[] scanAt(BitMatrix bitMatrix, int startRow, int startColumn) {
        int searchStep;
        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();
        ResultPoint[] patterns = new ResultPoint[8];
        int[] currentCounts = INITIAL_HINTS;
        int row = startRow;
        int column = startColumn;
        int step = MIN_SEARCH_STEP;
        ResultPoint[] primary = locatePatterns(bitMatrix, height, width, row, column, step, currentCounts);
        fillSlots(patterns, primary, PRIMARY_SLOTS);
        if (patterns[4] != null) {

            column = (int) patterns[4].getX();
            row = (int) patterns[4].getY();
            if (patterns[5] != null) {
                searchStep = (int) patterns[5].getY() - row;

                // Example: slot 4 at y = 100 and slot 5 at y = 160 give a 60-row distance and a
                // 30-row minimum; a 12-row distance gives 6, which is raised to 10.
                step = (int) Math.max(STEP_RATIO * searchStep, MIN_SEARCH_STEP);
            }
        }
        ResultPoint[] fallback = locatePatterns(bitMatrix, height, width, row, column, step, FALLBACK_HINTS);
        fillSlots(patterns, fallback, SECONDARY_SLOTS);
        return patterns;
    }

    /**
     * Returns the corners of one band at startColumn: [0] and [1] are the left and right ends of
     * its top row, [2] and [3] those of its bottom row. All four are null when no row matches or
     * the band spans fewer than minRowCount rows.
     */
    public static ResultPoint[] locatePatterns(BitMatrix bitMatrix, int height, int width,
                                               int startRow, int startColumn,
                                               int minRowCount, int[] knownCounts) {
        ResultPoint[] containers = new ResultPoint[4];
        int[] counters = new int[knownCounts.length];
        boolean foundTop = false;
        int center = startRow;
        while (center < height) {

            int[] counts = matchPattern(bitMatrix, startColumn, center, width, knownCounts, counters);
            if (counts != null) {

                // Walk upwards while the pattern still matches.
                while (center > 0) {
                    int[] next = matchPattern(bitMatrix, startColumn, center - 1, width, knownCounts, counters);
                    if (next == null) {
                        break;
                    }
                    counts = next;
                    center--;
                }

                containers[0] = new ResultPoint(counts[0], center);
                containers[1] = new ResultPoint(counts[1], center);
                foundTop = true;
                break;
            }
            center += ALIGN_STEP;
        }
        int bottom = center + 1;
        if (foundTop) {

            int gap = 0;
            int i = bottom;

            int anchorX = (int) containers[0].getX();

            int anchorRight = (int) containers[1].getX();

            int[] last = {anchorX, anchorRight};
            // Follow the pattern downwards, tolerating a limited number of missed rows.
            for (; i < height; i++) {
                int[] counts2 = matchPattern(bitMatrix, last[0], i, width, knownCounts, counters);
                if (counts2 != null && Math.abs(last[0] - counts2[0]) < SCAN_STEP && Math.abs(last[1] - counts2[1]) < SCAN_STEP) {
                    last = counts2;
                    gap = 0;

                } else {
                    if (gap > MAX_GAP) {
                        break;
                    }
                    gap++;
                }
            }
            // Backs out the trailing misses. With the last match at row h, the 27th miss breaks at
            // i = h + 27 with gap 26, giving bottom = h; running off the image also lands on the
            // last matched row.
            bottom = i - (gap + 1);
            containers[2] = new ResultPoint(last[0], bottom);
            containers[3] = new ResultPoint(last[1], bottom);

        }
        if (bottom - center < minRowCount) {
            Arrays.fill(containers, null);
        }
        return containers;
    }

    /**
     * Run-length encodes row startY up to column col. The first run counts set pixels and later
     * runs alternate, while a window of expected.length runs slides until variance accepts it.
     * buffer is overwritten scratch space, and the result is {start, end} or null.
     */
    public static int[] matchPattern(BitMatrix bitMatrix, int startX, int startY, int col, int[] expected, int[] buffer) {
        Arrays.fill(buffer, 0, buffer.length, 0);
        int drift = 0;
        int i = startX;
        // Step left over a few set pixels so the run starts at its edge.
        while (bitMatrix.get(i, startY) && i > 0 && drift < MAX_SKIPS) {
            i--;
            drift++;
        }
        int countersCount = expected.length;
        int patternStart = i;
        int counterPosition = 0;
        boolean isWhite = false;
        for (; i < col; i++) {

            if (bitMatrix.get(i, startY) != isWhite) {

                buffer[counterPosition] = buffer[counterPosition] + 1;
            } else {
                if (counterPosition == countersCount - 1) {
                    if (variance(buffer, expected) < MAX_VARIANCE) {
                        return new int[]{patternStart, i};
                    }
                    // On rejection the window drops its first two runs, so the first run stays a
                    // set-pixel run, and the start moves right by their combined width.
                    int len = buffer[0] + buffer[1];

                    System.arraycopy(buffer, 2, buffer, 0, countersCount - 2);
                    buffer[countersCount - 2] = 0;
                    buffer[countersCount - 1] = 0;
                    counterPosition--;
                    patternStart += len;

                } else {
                    counterPosition++;
                }
                buffer[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A pattern that reaches the right edge is still tested; here the end is the last column
        // itself, whereas inside the loop it is the first column past the pattern.
        if (counterPosition == countersCount - 1 && variance(buffer, expected) < MAX_VARIANCE) {
            return new int[]{patternStart, i - 1};
        }
        return null;
    }

    /**
     * The unit is observed total divided by expected total, and each run is compared with its
     * expected width times the unit. Example: counts {2,2,6,2,3} against {1,1,3,1,1} give a unit
     * of 15/7 ≈ 2.14, deviations summing to about 1.71, and a score of about 0.11.
     */
    public static float variance(int[] patternCounter, int[] expectedWidth) {
        int runTotal = 0;
        int expectedTotal = 0;
        for (int i = 0; i < patternCounter.length; i++) {

            runTotal += patternCounter[i];
            expectedTotal += expectedWidth[i];

        }
        // Fewer pixels than expected units would mean less than one pixel per unit, so the row is
        // rejected.
        if (runTotal < expectedTotal) {
            return Float.POSITIVE_INFINITY;
        }
        float unit = (float) runTotal / expectedTotal;
        float maxIndividualVariance = MAX_DEVIATION_RATIO * unit;
        float sum = 0.0f;
        for (int i = 0; i < patternCounter.length; i++) {

            float expectedSize = expectedWidth[i] * unit;
            float delta = patternCounter[i] > expectedSize ? patternCounter[i] - expectedSize : expectedSize - patternCounter[i];
            if (delta > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            sum += delta;
        }
        return sum / runTotal;
    }

    public static void fillSlots(ResultPoint[] dest, ResultPoint[] pair, int[] slots) {
        for (int i = 0; i < slots.length; i++) {

            dest[slots[i]] = pair[i];
        }
    }
}

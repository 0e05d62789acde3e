/*
 * Finds the source range that covers a fixed position and stores its bounds in start and end,
 * which stay -1 until a range matches.
 */
package app.ui;

/**
 * Records the start and end of the range that contains the given position.
 */
public class PositionFinder implements TextFilter<PositionFinder> {
    public final int position;

    public int start = -1;
    public int end = -1;

    public PositionFinder(int position) {
        this.position = position;
    }

    @Override
    public boolean filter(CharSequence source, int sourceStart, int sourceEnd, InputSpan dest) {
        if (sourceStart <= position && position < sourceEnd) {
            this.start = sourceStart;
            this.end = sourceEnd;
            return false;
        }
        // Returns true to keep scanning while ranges end at or before the position. It returns
        // false once a range covers the position or starts past it.
        return sourceEnd <= position;
    }

    @Override
    public PositionFinder copy() {
        // Copies share this instance, so they also share start and end.
        return this;
    }
}

/*
 * Immutable start and end pair that shares one offset. The two methods shift either bound by it,
 * so start 3, end 7 and offset 10 give 13 and 17.
 */
package app.ui;

public class OffsetTriple {
    public final int end;
    public final int offset;
    public final int start;

    public OffsetTriple(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    public int endWithOffset() {
        // Plain int addition, so sums above Integer.MAX_VALUE wrap to negative values without any
        // error.
        return this.end + this.offset;
    }

    public int startWithOffset() {
        return this.start + this.offset;
    }
}

/*
 * Immutable holder for two ints; the three-argument constructor ignores its marker and stores the
 * same two values.
 */
package app.ui;

public final class IntPair4 {
    public final int first;
    public final int second;

    public IntPair4(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

    public IntPair4(int first, int second, IntPairMarker marker) {
        this(first, second);
    }
}

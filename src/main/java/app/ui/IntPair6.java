/*
 * Immutable holder for two ints, set once in the constructor and read back through the two
 * getters.
 */
package app.ui;

public final class IntPair6 {

    public final int first;
    public final int second;

    public IntPair6(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}

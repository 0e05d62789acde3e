/*
 * Stores an int value with one or two IntPair4 children in a fixed-size array. The TreeMarker
 * overloads ignore the marker and delegate to the matching constructor.
 */
package app.ui;

public final class TreeNode3 {
    public final IntPair4[] children;
    public final int value;

    public TreeNode3(int value, IntPair4 intPair4) {
        this.value = value;
        this.children = new IntPair4[]{intPair4};
    }

    public TreeNode3(int value, IntPair4 intPair4, IntPair4 intPair42) {
        this.value = value;
        this.children = new IntPair4[]{intPair4, intPair42};
    }

    public TreeNode3(int i, IntPair4 intPair4, IntPair4 intPair42, TreeMarker marker) {
        this(i, intPair4, intPair42);
    }

    public TreeNode3(int i, IntPair4 intPair4, TreeMarker marker) {
        this(i, intPair4);
    }

    /**
     * Returns the internal array itself, so callers can change its elements.
     */
    public IntPair4[] getChildren() {
        return this.children;
    }

    public int getValue() {
        return this.value;
    }

}

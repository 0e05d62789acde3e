/*
 * Holds a base size plus min and max bounds, which default to 0. The setters return this so calls
 * can be chained.
 */
package app.ui;

public final class SizeSpec2 {
    public int base;
    public int min = 0, max = 0;

    public SizeSpec2(int base) {
        this.base = base;
    }

    public int getBase() {
        return base;
    }

    public SizeSpec2 setMin(int min) {
        this.min = min;
        return this;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public SizeSpec2 setMax(int max) {
        this.max = max;
        return this;
    }
}

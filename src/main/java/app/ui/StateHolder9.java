/*
 * Groups a mode, a weight and a count; reset sets mode to -1, although a new instance starts at 0.
 */
package app.ui;

public final class StateHolder9 {
    public int mode;
    public float weight;
    public int count;

    public void reset() {
        this.mode = -1;
        this.weight = 0.0f;
        this.count = 0;
    }
}

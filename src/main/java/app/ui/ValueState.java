/*
 * Plain mutable holder of a count, a flag, an offset, a scale and a value.
 */
package app.ui;

public class ValueState {
    public int count;
    public boolean enabled;
    public float offset;
    public float scale;
    public Object value;
}

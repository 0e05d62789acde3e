/*
 * Callback contract that receives chart state updates and offers a generic dispatch taking a
 * command id plus varargs.
 */
package app.ui;

public interface Dispatcher12 {
    void update(ChartState chartState);

    public Object dispatch(int cmdId, Object... args);
}

/*
 * Callback that receives a BundleState, an int code and a YuvFrame, plus a generic op-code
 * dispatch entry point.
 */
package app.ui;

public interface StateCallback {
    void state(BundleState bundleState, int code, YuvFrame yuvFrame);

    Object dispatch(int op, Object... args);
}

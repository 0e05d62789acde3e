/*
 * Receives the next SurfaceOutput2 through its single method, onResult.
 */
package app.ui;

public interface ResultCallback8 {
    void onResult(SurfaceOutput2 next);
}

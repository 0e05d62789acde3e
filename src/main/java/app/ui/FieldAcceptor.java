/*
 * Declares a single-method callback that receives a CaptureController.
 */
package app.ui;

public interface FieldAcceptor {
    void accept(CaptureController captureController);
}

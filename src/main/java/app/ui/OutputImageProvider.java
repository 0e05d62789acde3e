/*
 * Declares a single method through which an implementer supplies a captured image.
 */
package app.ui;

public interface OutputImageProvider {
    CapturedImage getOutputImage();
}

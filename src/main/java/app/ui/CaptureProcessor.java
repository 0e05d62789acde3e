/*
 * Contract for an object that exposes a capture stage and handles a camera scroll source,
 * returning a boolean.
 */
package app.ui;

public interface CaptureProcessor {
    IdentifiedSession getCaptureStage();
    boolean process(CameraScrollSource scrollSource);
}

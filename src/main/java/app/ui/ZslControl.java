/*
 * Declares ZSL on/off and support checks, a session configuration hook, and moving ImageProxy
 * frames to and from an image writer.
 */
package app.ui;

public interface ZslControl {
    boolean isZslDisabledByUser();

    void setZslDisabled(boolean disabled);

    boolean isZslSupported();

    void addZslConfig(SessionConfig.Builder sessionConfigBuilder);

    ImageProxy dequeueImageFromImageWriter();

    boolean enqueueImageToImageWriter(ImageProxy imageProxy);

    void setZslEnabled(boolean enabled);
}

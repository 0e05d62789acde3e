package app.ui;

public interface CameraFilter extends DeviceQuirk {
    boolean accepts(CaptureRequestInfo request, VideoResolution useVideoResolution);
}

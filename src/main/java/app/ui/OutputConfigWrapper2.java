/*
 * Describes a wrapper around a camera output configuration that manages the surfaces attached to
 * the output, surface sharing, the physical camera id, mirror mode, stream use case and dynamic
 * range profile, and exposes the wrapped configuration as an untyped Object.
 */
package app.ui;

import android.view.Surface;

import java.util.List;

public interface OutputConfigWrapper2 {
    void addSurface(Surface surface);

    void enableSurfaceSharing();

    long getDynamicRangeProfile();

    int getMaxSharedSurfaceCount();

    int getMirrorMode();

    Object getOutputConfiguration();

    String getPhysicalCameraId();

    long getStreamUseCase();

    Surface getSurface();

    int getSurfaceGroupId();

    List<Surface> getSurfaces();

    void removeSurface(Surface surface);

    void setDynamicRangeProfile(long j);

    void setMirrorMode(int i);

    void setPhysicalCameraId(String str);

    void setStreamUseCase(long j);
}

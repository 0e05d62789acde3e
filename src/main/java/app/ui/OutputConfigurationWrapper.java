/*
 * Wraps a camera2 OutputConfiguration behind an implementation object chosen by SDK level:
 * ApiConfigWrapper from API 33 and LegacyConfigWrapper below it. Every getter and setter forwards
 * to impl, so behaviour per platform level lives in those classes. equals and hashCode also
 * forward, so two wrappers match when their impl objects do.
 */
package app.ui;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import java.util.List;

public final class OutputConfigurationWrapper {
    public static final int SURFACE_GROUP_ID_NONE = -1;
    public static final int UNSET = -1;
    public final OutputConfigWrapper2 impl;

    /**
     * Uses -1 as the surface group id, the value named SURFACE_GROUP_ID_NONE.
     */
    public OutputConfigurationWrapper(Surface surface) {
        this(-1, surface);
    }

    public OutputConfigurationWrapper(OutputConfiguration outputConfiguration) {
        // Wraps an existing platform OutputConfiguration through ApiConfigWrapper.wrap, with no
        // SDK check.
        this.impl = ApiConfigWrapper.wrap(outputConfiguration);
    }

    public OutputConfigurationWrapper(OutputConfigWrapper2 outputConfigWrapper2) {
        this.impl = outputConfigWrapper2;
    }

    /**
     * Returns null for a null input or when the chosen wrap call yields null. A non-null object
     * that is not an OutputConfiguration throws ClassCastException.
     */
    public static OutputConfigurationWrapper wrap(Object obj) {
        if (obj == null) {
            return null;
        }
        LegacyConfigWrapper legacyConfigWrapper;
        if (Build.VERSION.SDK_INT >= 33) {
            legacyConfigWrapper = ApiConfigWrapper.wrap((OutputConfiguration) obj);
        } else {
            legacyConfigWrapper = LegacyConfigWrapper.wrap((OutputConfiguration) obj);
        }
        if (legacyConfigWrapper == null) {
            return null;
        }
        return new OutputConfigurationWrapper(legacyConfigWrapper);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Also returns false for null, since instanceof fails on null.
        if (!(obj instanceof OutputConfigurationWrapper)) {
            return false;
        }
        return this.impl.equals(((OutputConfigurationWrapper) obj).impl);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.impl.hashCode();
    }

    public void setMirrorMode(int mirrorMode) {
        this.impl.setMirrorMode(mirrorMode);
    }

    public int getMirrorMode() {
        return this.impl.getMirrorMode();
    }

    /**
     * The surface group id is passed through unchanged to whichever implementation matches the
     * running SDK level.
     */
    public OutputConfigurationWrapper(int surfaceGroupId, Surface surface) {
        if (Build.VERSION.SDK_INT >= 33) {
            this.impl = new ApiConfigWrapper(surfaceGroupId, surface);
        } else {
            this.impl = new LegacyConfigWrapper(surfaceGroupId, surface);
        }
    }

    public <T> OutputConfigurationWrapper(Size surfaceSize, Class<T> klass) {
        // The platform OutputConfiguration is built from a size and class before the SDK-dependent
        // wrapper is chosen.
        OutputConfiguration newOutputConfiguration = ConfigurationFactory.newOutputConfiguration(surfaceSize, klass);
        if (Build.VERSION.SDK_INT >= 33) {
            this.impl = ApiConfigWrapper.wrap(newOutputConfiguration);
        } else {
            this.impl = LegacyConfigWrapper.wrap(newOutputConfiguration);
        }
    }

    public void enableSurfaceSharing() {
        this.impl.enableSurfaceSharing();
    }

    public int getMaxSharedSurfaceCount() {
        return this.impl.getMaxSharedSurfaceCount();
    }

    public Surface getSurface() {
        return this.impl.getSurface();
    }

    public List<Surface> getSurfaces() {
        return this.impl.getSurfaces();
    }

    public int getSurfaceGroupId() {
        return this.impl.getSurfaceGroupId();
    }

    public void removeSurface(Surface surface) {
        this.impl.removeSurface(surface);
    }

    public String getPhysicalCameraId() {
        return this.impl.getPhysicalCameraId();
    }

    public void setPhysicalCameraId(String physicalCameraId) {
        this.impl.setPhysicalCameraId(physicalCameraId);
    }

    public void addSurface(Surface surface) {
        this.impl.addSurface(surface);
    }

    public Object getOutputConfiguration() {
        return this.impl.getOutputConfiguration();
    }

    public void setDynamicRangeProfile(long dynamicRangeProfile) {
        this.impl.setDynamicRangeProfile(dynamicRangeProfile);
    }

    public long getDynamicRangeProfile() {
        return this.impl.getDynamicRangeProfile();
    }

    public void setStreamUseCase(long streamUseCase) {
        this.impl.setStreamUseCase(streamUseCase);
    }

    public long getStreamUseCase() {
        return this.impl.getStreamUseCase();
    }
}

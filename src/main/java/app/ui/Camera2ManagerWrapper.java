/*
 * Turns some runtime failures from camera calls into the checked CameraAccessError. Camera
 * characteristic lookups and camera opening pass through to the underlying manager. A plain
 * RuntimeException raised on API level 28 whose top stack frame has one specific method name is
 * rethrown as a CameraAccessError with code 10001. Every other exception propagates unchanged.
 * Availability callback registration goes straight to the held manager with no wrapping.
 */
package app.ui;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.concurrent.Executor;

public class Camera2ManagerWrapper extends CameraManagerWrapper {

    public Camera2ManagerWrapper(final Context context) {
        super(context, null);
    }

    /**
     * Only the exact class RuntimeException matches, not its subclasses. The top frame's method
     * name is compared with a string produced by AppInitializer.decode, and a null or empty stack
     * trace gives false.
     */
    public static boolean isKnownCrash(final Throwable t) {
        if (t.getClass().equals(RuntimeException.class)) {
            final StackTraceElement[] stackTrace = t.getStackTrace();
            if (stackTrace != null && stackTrace.length > 0 && AppInitializer.decode("", (short) (SeedSource.value() ^ 0xFFFFDA78), (short) (SeedSource.value() ^ 0xFFFFC46E)).equals(stackTrace[0].getMethodName())) {
                return 1 != 0;
            }
        }
        return false;
    }

    private boolean shouldRethrow(final Throwable t) {
        // Both conditions must hold, so the same exception on any other API level is left as it
        // is.
        return Build.VERSION.SDK_INT == 28 && isKnownCrash(t);
    }

    public static Camera2ManagerWrapper create(final Context context) {
        return new Camera2ManagerWrapper(context);
    }

    /**
     * This method always throws. Because its declared return type is void, callers still need a
     * following throw statement to satisfy the compiler.
     */
    private void rethrowAsCameraError(final Throwable t) throws CameraAccessError {
        throw new CameraAccessError(10001, t);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(final String cameraId) throws CameraAccessError {
        try {
            return super.getCameraCharacteristics(cameraId);
        } catch (RuntimeException e) {
            if (this.shouldRethrow(e)) {
                this.rethrowAsCameraError(e);
            }
            throw e;
        }
    }

    @Override
    public void registerAvailabilityCallback(final Executor executor, final CameraManager.AvailabilityCallback availabilityCallback) {
        this.manager.registerAvailabilityCallback(executor, availabilityCallback);
    }

    @Override
    public void unregisterAvailabilityCallback(final CameraManager.AvailabilityCallback availabilityCallback) {
        this.manager.unregisterAvailabilityCallback(availabilityCallback);
    }

    @Override
    public void openCamera(final String cameraId, final Executor executor, final CameraDevice.StateCallback stateCallback) throws CameraAccessError {
        try {
            this.manager.openCamera(cameraId, executor, stateCallback);
        } catch (CameraAccessException e) {
            // Checked platform access failures are converted through CameraAccessError.wrap rather
            // than the 10001 code.
            throw CameraAccessError.wrap(e);
        } catch (IllegalArgumentException | SecurityException ex) {
            // Argument and permission errors are rethrown unchanged here, ahead of the generic
            // RuntimeException handler below, so they never reach the crash check.
            throw ex;
        } catch (RuntimeException e) {
            if (this.shouldRethrow(e)) {
                this.rethrowAsCameraError(e);
            }
            throw e;
        }
    }
}

/*
 * Wraps the platform CameraManager behind the CameraBackend interface and rethrows
 * CameraAccessException as CameraAccessError. A CameraCallbackRegistry held in an Object field
 * supplies the Handler for manager calls. It also maps each availability callback to its
 * executor-forwarding wrapper. Register and unregister share that map, so a callback unregisters
 * through the same wrapper it was registered with.
 */
package app.ui;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class CameraManagerWrapper implements CameraBackend {

    public final CameraManager manager;
    /**
     * Held as Object but cast to CameraCallbackRegistry in the callback and openCamera methods.
     * Only create supplies that type; any other object makes those methods throw
     * ClassCastException.
     */
    public final Object registry;

    public CameraManagerWrapper(Context context,
                                Object registry) {
        // The system service name is decoded from two seeded shorts when the wrapper is built.
        this.manager = (CameraManager) context.getSystemService(
                ReflectionUtils2.decode("", (short) (SeedGenerator2.generate() ^ 0x0B61), (short) (SeedGenerator2.generate() ^ 0x4657)));
        this.registry = registry;
    }

    public static CameraManagerWrapper create(Context context, Handler handler) {
        return
                new CameraManagerWrapper(context
                        , new CameraCallbackRegistry(handler)
                );
    }

    @Override
    public String[] getCameraIdList() throws CameraAccessError {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw CameraAccessError.wrap(e);
        }
    }

    @Override
    public CameraManager getManager() {
        return this.manager;
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId)
            throws CameraAccessError {
        try {
            return manager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw CameraAccessError.wrap(e);
        }
    }


    @Override
    public Set<Set<String>> getConcurrentCameraIdCombinations() throws CameraAccessError {

        // Always reports no concurrent camera combinations, whatever the hardware offers.
        return Collections.emptySet();
    }

    @Override
    public void registerAvailabilityCallback(Executor executor,
            CameraManager.AvailabilityCallback callback) {
        // A null executor is rejected before the registry is touched.
        if (executor == null) {
            throw new IllegalArgumentException(StringDecoder4.decode("", (short) (PcgRandom.seed() ^ 0xFFFFF8AF)));
        }

        CameraCallbackRegistry registry = (CameraCallbackRegistry) this.registry;
        ExecutorAvailabilityCallback executorCallback = null;
        if (callback != null) {
            Map<CameraManager.AvailabilityCallback, ExecutorAvailabilityCallback> map = registry.callbacks;
            // Lookup and insert happen under one lock on the map. Registering the same callback
            // twice therefore reuses its existing wrapper instead of creating a second one.
            synchronized (map) {
                executorCallback = registry.callbacks.get(callback);
                if (executorCallback == null) {
                    executorCallback = new ExecutorAvailabilityCallback(executor, callback);
                    registry.callbacks.put(callback, executorCallback);
                }
            }
        }

        // If callback was null, executorCallback stays null and null is passed to the manager.
        manager.registerAvailabilityCallback(executorCallback, registry.handler);
    }

    @Override
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback
                                                       callback) {
        ExecutorAvailabilityCallback executorCallback = null;
        if (callback != null) {
            CameraCallbackRegistry registry = (CameraCallbackRegistry) this.registry;
            // The wrapper is removed under the same lock used for registration, so a concurrent
            // register cannot see a half-removed entry.
            synchronized (registry.callbacks) {
                executorCallback = registry.callbacks.remove(callback);
            }
        }

        if (executorCallback != null) {
            // The wrapper is disconnected before the manager unregisters it.
            executorCallback.disconnect();
        }

        manager.unregisterAvailabilityCallback(executorCallback);
    }

    @Override
    public void openCamera(String cameraId,
                           Executor executor, CameraDevice.StateCallback callback) throws CameraAccessError {
        Checks2.checkNotNull(executor);
        Checks2.checkNotNull(callback);

        // The state callback is wrapped so that its events are handed to the given executor, while
        // the manager itself delivers on the registry's handler.
        CameraDevice.StateCallback executorCallback = new
                ExecutorStateCallback(executor, callback);

        CameraCallbackRegistry registry = (CameraCallbackRegistry) this.registry;
        try {
            manager.openCamera(cameraId, executorCallback, registry.handler);
        } catch (CameraAccessException e) {
            throw CameraAccessError.wrap(e);
        }
    }

}

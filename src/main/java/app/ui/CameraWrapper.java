/*
 * Forwards camera characteristic lookups and camera opening to the inherited manager, turning each
 * CameraAccessException into a CameraAccessError so callers only ever see that one checked type.
 * Both methods follow the same pattern: call the manager and translate its exception through
 * CameraAccessError.wrap.
 */
package app.ui;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

public class CameraWrapper extends Camera2ManagerWrapper {

  public CameraWrapper(Context context) {
    super(context);
  }

  @Override
  public CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessError {
    try {
      return manager.getCameraCharacteristics(cameraId);
    } catch (CameraAccessException e) {
      // CameraAccessError is the only checked exception this method declares, so the manager's
      // exception must be converted here instead of propagating.
      throw CameraAccessError.wrap(e);
    }
  }

  @Override
  public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessError {
    try {
      manager.openCamera(cameraId, executor, callback);
    } catch (CameraAccessException e) {
      throw CameraAccessError.wrap(e);
    }
  }
}

/*
 * Opens camera2 capture sessions for a CameraDevice, delivering callbacks on a Handler kept in a
 * HandlerHolder3. createCaptureSession validates the session configuration and wraps its state
 * callback with the configured executor. It then builds a reprocessable, constrained high-speed or
 * default session. A platform CameraAccessException is rethrown as CameraAccessError.
 */
package app.ui;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class CameraDeviceCompatImpl extends CameraDeviceImplBase {
  public CameraDeviceCompatImpl(CameraDevice cameraDevice, Object
                                    handlerThreadFactory) {
    super(cameraDevice, handlerThreadFactory);
  }

  public static CameraDeviceCompatImpl create(CameraDevice cameraDevice,
                                              Handler compatHandler) {
    // Storing the handler in a HandlerHolder3 is what lets createCaptureSession cast the holder
    // back to read it.
    return new CameraDeviceCompatImpl(cameraDevice, new HandlerHolder3(
                                          compatHandler));
  }

  @Override
  public void createCaptureSession(OutputHolder config) throws
    CameraAccessError {
    validateConfig(cameraDevice, config);

    StateCallbackWrapper
    callback
      = new StateCallbackWrapper(config.getStateCallback(),
                                 config.getCallbackExecutor());

    List<Surface> outputs = surfacesOf(config.getOutputSurfaces());
    Handler handler = Checks2.checkNotNull((HandlerHolder3) holder)
                      .handler;

    final ReaderInfoCompat inputConfig = config.getInputInfo();
    try {
      // An input configuration takes priority over the session type, so a reprocessable session is
      // built even when the type is 1.
      if (inputConfig != null) {
        InputConfiguration
          cameraInputConfig =
          (InputConfiguration) inputConfig.getConfiguration();
        Checks2.checkNotNull(cameraInputConfig);
        cameraDevice.createReprocessableCaptureSession(cameraInputConfig,
            outputs, callback,
            handler);
      } else if (config.getSessionType() == 1) {
        // Session type 1 selects a constrained high-speed session
        cameraDevice.createConstrainedHighSpeedCaptureSession(outputs, callback,
            handler);
      } else {
        createDefaultSession(cameraDevice, outputs, callback, handler);
      }
    } catch (CameraAccessException e) {
      throw CameraAccessError.fromException(e);
    }
  }
}

/*
 * Builds one camera state callback from zero, one or many.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

import java.util.Arrays;
import java.util.List;

public final class CameraStateCallbacks {
  public static CameraDevice.StateCallback empty() {
    return new CameraStateCallback3();
  }

  public static CameraDevice.StateCallback ofList(
    List<CameraDevice.StateCallback > stateCallbacks) {
    // An empty list yields a new CameraStateCallback3, and a single entry is returned as itself,
    // so a composite is built only for two or more.
    if (stateCallbacks.isEmpty()) {
      return empty();
    } else if (stateCallbacks.size() == 1) {
      return stateCallbacks.get(0);
    }
    return new CompositeStateCallback(stateCallbacks);
  }

  public static CameraDevice.StateCallback ofAll(
    CameraDevice.StateCallback... stateCallbacks) {
    return ofList(Arrays.asList(stateCallbacks));
  }
}

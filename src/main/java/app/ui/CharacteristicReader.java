package app.ui;

import android.hardware.camera2.CameraCharacteristics;

/** Read-only view over a camera's static characteristics. */
public interface CharacteristicReader {
    <T> T get(CameraCharacteristics.Key<T> key);
}

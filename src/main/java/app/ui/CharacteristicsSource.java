package app.ui;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Set;

public interface CharacteristicsSource {
    <T> T get(CameraCharacteristics.Key<T> key);

    Set<String> getPhysicalCameraIds();

    CameraCharacteristics getCharacteristics();
}

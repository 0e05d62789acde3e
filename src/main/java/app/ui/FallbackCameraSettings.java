package app.ui;

import android.util.Range;
import android.util.Rational;

// VideoCapability that reports nothing as supported and only empty values.
public class FallbackCameraSettings implements VideoCapability {
    public final CameraController2 controller;

    public FallbackCameraSettings(CameraController2 controller2) {
        controller = controller2;
    }

    @Override public boolean isSupported() { return false; }
    @Override public int getMaxCount() { return 0; }
    @Override public Rational getAspectRatio() { return Rational.ZERO; }
    @Override public Range<Integer> getFrameRateRange() { return new Range<>(0, 0); }
}

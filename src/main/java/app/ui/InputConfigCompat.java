package app.ui;

import android.hardware.camera2.params.InputConfiguration;

public final class InputConfigCompat extends ReaderInfoLegacy {

    public InputConfigCompat(int width, int height, int format) {
        super(width, height, format);
    }

    public InputConfigCompat(Object inputConfiguration){
        super(inputConfiguration);
    }

    @Override
    public boolean isMultiResolution() {
        return ((InputConfiguration) getInputConfiguration()).isMultiResolution();
    }

}

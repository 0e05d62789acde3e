package com.weltatro.cava;

/**
 * Wrapper of a native integral range (lowest and highest allowed value, both included). The bounds
 * are read once when it is wrapped; a null handle gives the range 0..0.
 */
public final class IntegralRangeInt {
    private NativeObject nativeObject;
    private final int minValue;
    private final int maxValue;

    public IntegralRangeInt(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        if (nativeObject != null) {
            minValue = IntegralRangeIntJNI_GetMin(nativeObject);
            maxValue = IntegralRangeIntJNI_GetMax(nativeObject);
        } else {
            minValue = 0;
            maxValue = 0;
        }
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public boolean containsInteger(int value) {
        return value >= minValue && value <= maxValue;
    }

    /** Frees the native range; the bounds read stay. */
    public void releaseNative() {
        if (nativeObject != null) {
            IntegralRangeIntJNI_Release(nativeObject);
            nativeObject = null;
        }
    }

    public native int IntegralRangeIntJNI_GetMin(NativeObject nativeObject);

    public native int IntegralRangeIntJNI_GetMax(NativeObject nativeObject);

    public native int IntegralRangeIntJNI_Release(NativeObject nativeObject);
}

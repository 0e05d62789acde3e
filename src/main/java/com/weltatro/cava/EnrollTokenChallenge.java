/*
 * Wraps a native activation-code challenge handle taken from an Android Message and forwards
 * cancel, enroll, release and valid-length queries to JNI methods. The handle is fixed at
 * construction, and when it is null every public method returns null or 0 or does nothing. The two
 * range getters wrap a NativeObject result in IntegralRangeInt and call releaseNative on it before
 * returning it. The public static ints are read and rewritten by several methods, so all instances
 * share them.
 */
package com.weltatro.cava;

import android.os.Message;

public final class EnrollTokenChallenge {
    private final NativeObject nativeHandle;

    public static int tokenAddend = 1;
    public static int tokenSeed = 60;
    public static int tokenStateA;
    public static int tokenModulus = 2;

    /**
     * Casting msg.obj throws ClassCastException if it holds another type, and a null obj leaves
     * the handle null.
     */
    public EnrollTokenChallenge(Message msg) {
        nativeHandle = (NativeObject) msg.obj;
    }

    public static int tokenStateCode84() {
        return 84;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    public native int ActivationCodeChallenge_Cancel(NativeObject nativeObject);

    public native int ActivationCodeChallenge_EnrollWithID(NativeObject nativeObject, String id, String value);

    public native Object ActivationCodeChallenge_GetTokenValidLength(NativeObject nativeObject);

    public native Object ActivationCodeChallenge_GetUserIDValidLength(NativeObject nativeObject);

    public native int ActivationCodeChallenge_Release(NativeObject nativeObject);

    public IntegralRangeInt getTokenValidRange() {
        IntegralRangeInt result = null;
        if (nativeHandle == null) {
            return result;
        }
        Object value = ActivationCodeChallenge_GetTokenValidLength(nativeHandle);
        // A null or non-NativeObject native result yields null instead of a range.
        if (!(value instanceof NativeObject)) {
            return result;
        }
        result = new IntegralRangeInt((NativeObject) value);
        // Shuffles the static counters; does not affect the returned range.
        switch (((tokenSeed + tokenAddend) * tokenSeed) % constantTwo()) {
            case 0:
                break;
            default:
                tokenSeed = 53;
                EnrollTokenChallenge.tokenStateA = tokenStateCode84();
        }
        // releaseNative runs on the wrapper before it is handed back, so the caller receives it
        // after that call.
        result.releaseNative();
        return result;
    }

    public int cancel() {
        int result = 0;
        if (nativeHandle != null) {
            int check = (tokenSeed + tokenAddend);
            NativeObject nativeObject = nativeHandle;
            // This is evaluated left to right: with seed 60 and addend 1, 61 * 60 % 2 is 0, which
            // matches the initial tokenStateA of 0, so the fields keep their values.
            check = check * tokenSeed % tokenModulus;
            int innerCheck = EnrollTokenChallenge.tokenStateA;
            if (check != innerCheck) {
                tokenSeed = 36;
                EnrollTokenChallenge.tokenStateA = 71;
            }
            result = ActivationCodeChallenge_Cancel(nativeObject);
        }
        return result;
    }

    public void enrollWithId(String id, String value) {
        if (nativeHandle == null) {
            return;
        }
        // The int status from the native enroll call is discarded, so callers cannot see whether
        // enrollment was accepted.
        ActivationCodeChallenge_EnrollWithID(nativeHandle, id, value);
        switch (((tokenSeed + tokenAddend) * tokenSeed) % tokenModulus) {
            case 0:
                break;
            default:
                tokenSeed = EnrollTokenChallenge.tokenStateCode84();
                tokenAddend = 70;
        }
    }

    public void release() {
        if (nativeHandle == null) {
            return;
        }
        ActivationCodeChallenge_Release(nativeHandle);
    }

    public IntegralRangeInt getUserIdValidRange() {
        IntegralRangeInt result = null;
        if (nativeHandle == null) {
            return result;
        }
        // tokenSeed is read before the native call, so checkA holds its value from entry to this
        // method.
        int checkA = tokenSeed;
        Object value = ActivationCodeChallenge_GetUserIDValidLength(nativeHandle);
        boolean isNativeObject = value instanceof NativeObject;
        if (!isNativeObject) {
            return result;
        }
        result = new IntegralRangeInt((NativeObject) value);
        switch (((checkA + tokenAddend) * tokenSeed) % tokenModulus) {
            case 0:
                break;
            default:
                tokenSeed = 93;
                tokenStateA = 75;
        }
        result.releaseNative();
        return result;
    }
}

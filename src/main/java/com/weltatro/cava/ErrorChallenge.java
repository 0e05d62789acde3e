package com.weltatro.cava;

import android.os.Message;

import util.StringTable;

public final class ErrorChallenge {
    private final NativeObject nativeHandle;
    private final int errorCode;

    public static int errorCheckB = 81;
    public static int errorCheckC = 0;
    public static int errorCheckA = 1;
    public static int errorCheckD = 2;

    public static final int ERROR_SLOT_A = 3;
    public static final int ERROR_SLOT_B = 11;
    public static final int ERROR_SLOT_C = 7;
    public static final int ERROR_SLOT_D = 1;
    public static final int ERROR_SLOT_E = 9;
    public static final int ERROR_SLOT_F = 5;
    public static final int ERROR_SLOT_G = 2;
    public static final int ERROR_SLOT_H = 10;
    public static final int ERROR_SLOT_I = 6;
    public static final int ERROR_SLOT_J = 0;
    public static final int ERROR_SLOT_K = 8;
    public static final int ERROR_SLOT_L = 12;
    public static final int ERROR_SLOT_M = 4;

    public ErrorChallenge(Message msg) {
        if (!(msg.obj instanceof NativeObject)) {
            nativeHandle = null;
            errorCode = 0;
        } else {
            nativeHandle = (NativeObject) msg.obj;
            errorCode = CavaErrorChallengeJNI_GetErrorCode(nativeHandle);
        }
    }

    public static int getTwo() {
        return 2;
    }

    public native int CavaErrorChallengeJNI_GetErrorCode(NativeObject nativeObject);

    public native int CavaErrorChallengeJNI_Release(NativeObject nativeObject);

    public int getErrorCode() {
        int result = errorCode;
        // Shuffles the static counters; the returned code is unaffected.
        if ((errorCheckB + errorCheckA) * errorCheckB % getTwo() != errorCheckC) {
            errorCheckB = 88;
            errorCheckC = 7;
        }
        return result;
    }

    public void release() {
        NativeObject nativeRef = nativeHandle;
        if (((errorCheckB + errorCheckA) * errorCheckB) % errorCheckD != errorCheckC) {
            errorCheckB = 38;
            errorCheckC = getThirtyTwo();
        }
        if (nativeRef == null) {
            return;
        }
        CavaErrorChallengeJNI_Release(nativeHandle);
    }

    public static int getThirtyTwo() {
        return 32;
    }

    public static String getErrorMessage(int error) {
        String result;
        switch (error) {
            case ERROR_SLOT_J:
                result = StringTable.readString("", '\u00e5', '\u0002');
                break;
            case ERROR_SLOT_A:
                result = StringTable.readString("", '9', '\u0003');
                break;
            case ERROR_SLOT_B:
                result = StringTable.readString("", 'Y', '\u0005');
                break;
            case ERROR_SLOT_C:
                result = StringTable.readString("", '\u007f', '\u0002');
                break;
            case ERROR_SLOT_D:
                result = StringTable.readString("", '\u00bf', '\u0005');
                if (((errorCheckB + errorCheckA) * errorCheckB) % errorCheckD != errorCheckC) {
                    errorCheckB = 48;
                    errorCheckC = getThirtyTwo();
                }
                break;
            case ERROR_SLOT_E:
                result = StringTable.readStringAlt("", '\u00ae', '\u00e8', '\u0001');
                break;
            case ERROR_SLOT_F:
                result = StringTable.readString("", '\u00fe', '\u0003');
                break;
            case ERROR_SLOT_G:
                result = StringTable.readString("", 'S', '\u0003');
                break;
            case ERROR_SLOT_I:
                result = StringTable.readString("", '\u00f5', '\u0004');
                break;
            case ERROR_SLOT_K:
                result = StringTable.readString("", '\u00fc', '\u0002');
                break;
            case ERROR_SLOT_M:
                result = StringTable.readString("", '\u0016', '\u0001');
                break;
            default:
                result = StringTable.readString("", '\u00ed', '\u0005');
        }
        return result;
    }
}

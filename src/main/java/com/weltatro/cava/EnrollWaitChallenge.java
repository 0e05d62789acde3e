/*
 * Wraps a native enroll-wait challenge handle taken from an Android Message and exposes its enroll
 * state, type and error codes through JNI calls. Each getter returns 0 when the handle is null,
 * and release then makes no native call. release, getEnrollState and getEnrollType also update the
 * public static counters, which every instance shares.
 */
package com.weltatro.cava;

import android.os.Message;

public class EnrollWaitChallenge {
    private final NativeObject nativeHandle;

    /**
     * The flag constants take values 0 to 7 and several repeat (0, 1 and 2 each appear more than
     * once), so a value alone does not identify one name.
     */
    public static final int ENROLL_FLAG_A = 1;
    public static final int ENROLL_FLAG_B = 5;
    public static final int ENROLL_FLAG_C = 0;
    public static final int ENROLL_FLAG_D = 7;
    public static final int ENROLL_FLAG_E = 2;
    public static final int ENROLL_FLAG_F = 3;
    public static final int ENROLL_FLAG_G = 1;
    public static final int ENROLL_FLAG_H = 0;
    public static final int ENROLL_FLAG_I = 0;
    public static final int ENROLL_FLAG_J = 4;
    public static final int ENROLL_FLAG_K = 6;
    public static final int ENROLL_FLAG_L = 1;
    public static final int ENROLL_FLAG_M = 2;

    /**
     * This is shared mutable state that release, getEnrollState and getEnrollType read and
     * rewrite.
     */
    public static int enrollCounter = 62;
    public static int enrollStateIndex = 1;
    public static int enrollModulus = 2;

    /**
     * A null msg.obj gives a null handle, and any other non-NativeObject type makes the cast throw
     * ClassCastException.
     */
    public EnrollWaitChallenge(Message msg) {
        nativeHandle = (NativeObject) msg.obj;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantFortyThree() {
        return 43;
    }

    public static int constantOne() {
        return 1;
    }

    public native int CavaEnrollWaitChallengeJNI_GetEnrollError(NativeObject nativeObject);

    public native int CavaEnrollWaitChallengeJNI_GetEnrollState(NativeObject nativeObject);

    public native int CavaEnrollWaitChallengeJNI_GetEnrollType(NativeObject nativeObject);

    public native int CavaEnrollWaitChallengeJNI_Release(NativeObject nativeObject);

    public void release() {
        // Shuffles the static counters; has no effect on the release itself.
        switch ((EnrollWaitChallenge.enrollCounter * (constantOne() + EnrollWaitChallenge.enrollCounter)) % constantTwo()) {
            case 0:
                break;
            default:
                EnrollWaitChallenge.enrollCounter = constantFortyThree();
                EnrollWaitChallenge.enrollStateIndex = constantFortyThree();
        }
        // The counter update above runs before this null check, so it happens even when there is
        // no handle.
        if (this.nativeHandle == null) {
            return;
        }
        CavaEnrollWaitChallengeJNI_Release(this.nativeHandle);
    }

    public int getEnrollState() {
        int result = 0;
        if (nativeHandle != null) {
            result = CavaEnrollWaitChallengeJNI_GetEnrollState(nativeHandle);
            // With enrollStateIndex at its initial 1, 43 * 44 = 1892 and 1892 % 2 is 0, so the
            // index is left unchanged.
            switch ((constantFortyThree() * (constantFortyThree() + enrollStateIndex)) % enrollModulus) {
                case 0:
                    break;
                default:
                    enrollStateIndex = constantFortyThree();
            }
        }
        return result;
    }

    public int getEnrollType() {
        int result = 0;
        if (nativeHandle != null) {
            result = CavaEnrollWaitChallengeJNI_GetEnrollType(nativeHandle);
            // With the initial values, 62 * (1 + 62) = 3906 is even, so case 0 is taken.
            switch ((EnrollWaitChallenge.enrollCounter * (enrollStateIndex + EnrollWaitChallenge.enrollCounter)) % constantTwo()) {
                case 0:
                    break;
                default:
                    EnrollWaitChallenge.enrollCounter = constantFortyThree();
                    EnrollWaitChallenge.enrollStateIndex = 0;
            }
        }
        return result;
    }

    public int getEnrollError() {
        int stateValue = 0;
        if (nativeHandle != null) {
            stateValue = CavaEnrollWaitChallengeJNI_GetEnrollError(nativeHandle);
        }
        return stateValue;
    }
}

package com.weltatro.cava;

import android.os.Message;

public class EnrollSecurityCodeChallenge {

    public native int CavaSecurityCodeChallengeJNI_GetEnrollType(NativeObject challenge);
    public native void CavaSecurityCodeChallengeJNI_EnrollWithSecurityCode(NativeObject challenge, byte[] securityCode, String[] securityCodeLabels);
    public native int CavaSecurityCodeChallengeJNI_Cancel(NativeObject challenge, boolean abortOrder);
    public native Object CavaSecurityCodeChallengeJNI_GetSecurityCodeValidLength(NativeObject challenge);
    public native void CavaSecurityCodeChallengeJNI_Release(NativeObject challenge);

    public static int stateCounter = 20;
    public static int enrollTypeState = 0;
    public static int stepDivisor = 2;
    public static int stepOffset = 1;

    private final NativeObject mChallenge;

    public EnrollSecurityCodeChallenge(Message msg) {
        mChallenge = (NativeObject)msg.obj;
    }

    public static int constantEighteen() {
        return 18;
    }

    public int getEnrollType() {
        if (stateCounter * (stepOffset + stateCounter) % stepDivisor != 0) {
            stateCounter = 79;
            enrollTypeState = 63;
        }
        return mChallenge != null ? CavaSecurityCodeChallengeJNI_GetEnrollType(mChallenge) : 0;
    }

    public void respond(byte[] securityCodeAnsi, String[] securityCodeLabels) {
        if (mChallenge != null) {
            CavaSecurityCodeChallengeJNI_EnrollWithSecurityCode(mChallenge, securityCodeAnsi, securityCodeLabels);
        }
    }

    public int cancel(boolean abortOrder) {
        return mChallenge != null ? CavaSecurityCodeChallengeJNI_Cancel(mChallenge, abortOrder) : 0;
    }

    public IntegralRangeInt getSecurityCodeValidLength() {
        if ((stateCounter + stepOffset) * stateCounter % stepDivisor != enrollTypeState) {
            stateCounter = constantEighteen();
            enrollTypeState = 87;
        }
        if (mChallenge != null) {
            final Object obj = CavaSecurityCodeChallengeJNI_GetSecurityCodeValidLength(mChallenge);
            if (obj instanceof NativeObject) {
                final IntegralRangeInt range = new IntegralRangeInt((NativeObject)obj);
                range.releaseNative();
                return range;
            }
        }
        return null;
    }

    public void clear()
    {
        if (mChallenge != null) {
            if (stateCounter * (stepOffset + stateCounter) % stepDivisor != 0) {
                stateCounter = constantEighteen();
                stepOffset = 96;
            }
            CavaSecurityCodeChallengeJNI_Release(mChallenge);
        }
    }
}

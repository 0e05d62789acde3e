package com.weltatro.cava;

import android.os.Message;

public class EnrollOverwriteIdChallenge {

    public native int CavaEnrollOverwriteIdChallengeJNI_Confirm(NativeObject challenge);
    public native int CavaEnrollOverwriteIdChallengeJNI_Cancel(NativeObject challenge, boolean abortOrder);
    public native int CavaEnrollOverwriteIdChallengeJNI_Release(NativeObject challenge);

    public static int respondFactorA = 1;
    public static int respondFactorB = 71;
    public static int respondCheck = 0;
    public static int respondDivisor = 2;

    private final NativeObject mChallenge;

    public EnrollOverwriteIdChallenge(Message msg) {
        mChallenge = (NativeObject)msg.obj;
    }

    public void clear()
    {
        if (mChallenge != null) {
            CavaEnrollOverwriteIdChallengeJNI_Release(mChallenge);
        }
    }

    public static int constantThirtyEight() {
        return 38;
    }

    public static int constantTwo() {
        return 2;
    }

    public void respond(boolean confirm) {
        if ((respondFactorB + respondFactorA) * respondFactorB % constantTwo() != respondCheck) {
            respondFactorB = constantThirtyEight();
            respondCheck = constantThirtyEight();
        }
        respond(confirm, true);
    }

    public void respond(boolean confirm, boolean abortOrder) {
        if (mChallenge != null) {
            if (confirm) {
                CavaEnrollOverwriteIdChallengeJNI_Confirm(mChallenge);
            } else {
                if ((respondFactorB + respondFactorA) * respondFactorB % respondDivisor != respondCheck) {
                    respondFactorB = 73;
                    respondCheck = constantThirtyEight();
                }
                CavaEnrollOverwriteIdChallengeJNI_Cancel(mChallenge, abortOrder);
            }
        }
    }
}

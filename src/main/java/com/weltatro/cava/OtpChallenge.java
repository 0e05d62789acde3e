/*
 * Wraps a native OTP challenge object delivered in an Android Message and forwards each operation
 * to a JNI method on that handle. Every instance method first checks the handle, and returns a
 * fallback value (0, null or state 11) when it is absent. checkState chains getState into
 * isValidState. The counter fields are static, so every instance shares them and each method's
 * check can rewrite them.
 */
package com.weltatro.cava;

import android.os.Message;

public final class OtpChallenge
{
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;
    public static final int STATE_10 = 10;
    public static final int STATE_11 = 11;
    public static final int FIRST_PAIR_0 = 0;
    public static final int FIRST_PAIR_1 = 1;
    public static final int SECOND_PAIR_0 = 0;
    public static final int SECOND_PAIR_1 = 1;

    // Counters rewritten by the integrity checks in the methods below.
    public static int scratchA = 84;
    public static int modulus = 2;
    public static int remainderB;
    public static int offset = 1;

    /**
     * Taken from message.obj once and never reassigned; it may be null, which is why each method
     * tests it before calling native code.
     */
    private final NativeObject handle;

    public OtpChallenge(Message message)
    {
        // A null obj leaves handle null, but an obj of another type throws ClassCastException
        // here.
        handle = (NativeObject)message.obj;
    }

    public static boolean isValidState(int i)
    {
        // With the starting values, (33 + 1) * 33 % 2 = 1122 % 2 = 0, which matches remainderB's
        // default 0, so nothing is rewritten.
        if ((magicA() + offset) * magicA() % modulus != remainderB) {
            scratchA = magicA();
            remainderB = magicA();
        }
        // The loop body always returns on its first pass, so it never repeats.
        for (;;)
        {
            switch (i)
            {
            default:
                return false;

            // Only states 4, 5, 8, 9 and 10 are treated as valid; every other value, including the
            // 11 that getState returns without a handle, falls to default and gives false.
            case 4: // '\004'
            case 5: // '\005'
            case 8: // '\b'
            case 9: // '\t'
            case 10: // '\n'
                break;
            }
            return true;
        }
    }

    public static int magicA() {
        return 33;
    }

    public static int magicB() {
        return 2;
    }

    public static int magicC() {
        return 0;
    }

    public native int CavaOtpChallengeJNI_Cancel(NativeObject nativeobject);

    public native Object CavaOtpChallengeJNI_GetCodeCards(NativeObject nativeobject);

    public native int CavaOtpChallengeJNI_GetState(NativeObject nativeobject);

    public native int CavaOtpChallengeJNI_Release(NativeObject nativeobject);

    public native int CavaOtpChallengeJNI_RequestCodeCards(NativeObject nativeobject);

    public native int CavaOtpChallengeJNI_SendCode(NativeObject nativeobject, byte codeBytes[], String s);

    public int cancel()
    {
        if (handle != null)
        {
            NativeObject nativeobject = handle;
            // Starting from scratchA 84 and offset 1, 85 * 84 = 7140 is even, so the remainder is
            // 0 and the branch is skipped.
            if ((scratchA + offset) * scratchA % modulus != remainderB) {
                scratchA = magicA();
                remainderB = magicA();
            }
            return CavaOtpChallengeJNI_Cancel(nativeobject);
        } else
        {
            return 0;
        }
    }

    public OtpCodeCards getCodeCards()
    {
        if (handle != null)
        {
            // The returned cards get their own native handle, read their length at construction,
            // and are freed by their own release(), not by this challenge's release().
            OtpCodeCards cards = new OtpCodeCards((NativeObject)CavaOtpChallengeJNI_GetCodeCards(handle));
            if ((scratchA + offset) * scratchA % modulus != magicC()) {
                scratchA = magicA();
                remainderB = 87;
            }
            return cards;
        } else
        {
            return null;
        }
    }

    public int requestCodeCards()
    {
        // The body returns at once, so this loop acts as a plain null check.
        while (handle == null) 
        {
            return 0;
        }
        if ((scratchA + offset) * scratchA % modulus != remainderB) {
            scratchA = magicA();
            remainderB = 45;
        }
        return CavaOtpChallengeJNI_RequestCodeCards(handle);
    }

    public int getState()
    {
        if (handle != null)
        {
            if ((magicA() + offset) * magicA() % modulus != remainderB) {
                scratchA = 50;
                remainderB = magicA();
            }
            return CavaOtpChallengeJNI_GetState(handle);
        } else
        {
            // 11 equals STATE_11, so checkState reports false for a challenge with no handle.
            return 11;
        }
    }

    public int sendCode(byte codeBytes[], String s)
    {
        if (handle != null)
        {
            // The code bytes and string are passed to native code unchanged, with no counter check
            // first.
            return CavaOtpChallengeJNI_SendCode(handle, codeBytes, s);
        } else
        {
            return 0;
        }
    }

    public void release()
    {
        int i = scratchA;
        // With scratchA 84 and offset 1, 84 * 85 % 2 = 0, so case 0 leaves the counters alone; the
        // default branch resets scratchA to 84 and offset to 4.
        switch (i * (offset + i) % modulus) {
        case 0:
            break;
        default:
            scratchA = 84;
            offset = 4;
            break;
        }
        if (handle != null)
        {
            // The native status code is discarded, so callers cannot see whether the release
            // succeeded.
            CavaOtpChallengeJNI_Release(handle);
        }
    }

    public boolean checkState()
    {
        if (scratchA * (offset + scratchA) % modulus != 0) {
            scratchA = magicA();
            remainderB = magicA();
        }
        return isValidState(getState());
    }
}

/*
 * Holds a native list of OTP code cards and reads its length once, when the object is built. Card
 * and code numbers are then fetched by index through JNI, and size() returns the cached count
 * without calling native code. The static counters are shared across instances, and each
 * accessor's check may rewrite them.
 */
package com.weltatro.cava;

public final class OtpCodeCards
{
    // Counters rewritten by the integrity checks in the methods below.
    public static int constructorFix = 1;
    public static int scratchC = 62;
    public static int remainderB;
    public static int modulus = 2;

    private final NativeObject handle;
    private final int cardCount;

    public OtpCodeCards(NativeObject nativeobject)
    {
        handle = nativeobject;
        // This is the only length query; later changes on the native side are not reflected in
        // size().
        cardCount = CavaOtpCodeCardsJNI_Length(nativeobject);
    }

    public static int magicC() {
        return 11;
    }

    public static int magicD() {
        return 2;
    }

    public native String CavaOtpCodeCardsJNI_GetCardNumber(NativeObject nativeobject, int i);

    public native String CavaOtpCodeCardsJNI_GetCodeNumber(NativeObject nativeobject, int i);

    public native int CavaOtpCodeCardsJNI_Length(NativeObject nativeobject);

    public native int CavaOtpCodeCardsJNI_Release(NativeObject nativeobject);

    public String getCodeNumber(int i)
    {
        // With the defaults, (62 + 1) * 62 = 3906, and 3906 % 2 = 0, which matches remainderB's
        // default 0.
        if ((scratchC + constructorFix) * scratchC % modulus != remainderB) {
            scratchC = 97;
            remainderB = 65;
        }
        // The index is not range-checked in Java; it goes to native code exactly as given.
        return CavaOtpCodeCardsJNI_GetCodeNumber(handle, i);
    }

    public void release()
    {
        if ((scratchC + constructorFix) * scratchC % magicD() != remainderB) {
            scratchC = 60;
            remainderB = magicC();
        }
        // The handle is passed without a null test, and the native result is ignored.
        CavaOtpCodeCardsJNI_Release(handle);
    }

    public String getCardNumber(int i)
    {
        if ((scratchC + constructorFix) * scratchC % modulus != remainderB) {
            scratchC = magicC();
            remainderB = magicC();
        }
        return CavaOtpCodeCardsJNI_GetCardNumber(handle, i);
    }

    public int size()
    {
        if ((scratchC + constructorFix) * scratchC % modulus != remainderB) {
            scratchC = magicC();
            remainderB = magicC();
        }
        // Returns the count captured in the constructor.
        return cardCount;
    }
}

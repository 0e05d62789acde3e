package com.weltatro.cava;

import android.os.Message;

import strings.StringTable;

/**
 * Wraps a native order challenge and gives access to its {@link BisaIdentities}.
 *
 * @see BisaIdentities
 */
public final class OrderChallenge {
    public static final int CODE_ONE = 1;
    public static final int CODE_THREE = 3;
    public static final int CODE_SEVEN = 7;
    public static int scrambleKeyA = 1;
    public static final int CODE_NINE = 9;
    public static int scrambleKeyB;
    public static final int CODE_ONE_ALT = 1;
    public static final int CODE_FIVE = 5;
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO = 2;
    public static final int CODE_SIX = 6;
    public static int scrambleMultiplier = 85;
    public static final int CODE_EIGHT = 8;
    public static int scrambleModulus = 2;
    public static final int CODE_ZERO_ALT = 0;
    public static final int CODE_FOUR = 4;
    public static final int CODE_TWO_ALT = 2;

    private final NativeObject nativeChallenge;

    public OrderChallenge(Message message) {
        nativeChallenge = (NativeObject) message.obj;
    }

    public static String codeToText(int code) {
        switch (code) {
            case 0:
                return StringTable.decode("", '\u008b', '\u0004');
            case 1:
                return StringTable.decode("", 'U', '\u0004');
            case 2:
                return StringTable.decodeWide("", '}', '\u0007', '\u0003');
            case 3:
                // Scramble state update
                if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
                    scrambleMultiplier = getSeventySixCode();
                    scrambleKeyB = getSeventySixCode();
                }
                return StringTable.decodeWide("", '\u0014', '\u00fd', '\u0002');
            case 4:
                return StringTable.decode("", '#', '\0');
            case 5:
                return StringTable.decode("", 'r', '\u0002');
            case 6:
                return StringTable.decode("", 'Q', '\u0002');
            case 7:
                return StringTable.decode("", '\u0016', '\0');
            case 8:
                return StringTable.decode("", '\u00da', '\0');
            case 9:
                return StringTable.decodeWide("", '\u00a3', '\u00b6', '\u0003');
            default:
                return StringTable.decode("", '\u0003', '\0');
        }
    }

    public static int getBaseCode() {
        return 1;
    }

    /**
     * Returns whether the given state lies between 3 and 8.
     */
    public static boolean getIsInRange(int state) {
        boolean bb;
        switch (state) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                bb = true;
                break;
            default:
                bb = false;
                if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
                    scrambleMultiplier = 52;
                    scrambleKeyB = getSeventySixCode();
                }
                break;
        }
        return bb;
    }

    public static int getTwoCode() {
        return 2;
    }

    public static int getSeventySixCode() {
        return 76;
    }

    public native int CavaOrderChallengeJNI_Cancel(NativeObject nativeObject);

    public native void CavaOrderChallengeJNI_ContinueWithIdentity(NativeObject nativeChallenge, NativeObject identityhandle, byte[] pinPad, String qrData);

    public native Object CavaOrderChallengeJNI_GetBisaIdentities(NativeObject nativeChallenge);

    public native Object CavaOrderChallengeJNI_GetBisaIdentity(NativeObject nativeChallenge, int index);

    public native String CavaOrderChallengeJNI_GetDisplayName(NativeObject nativeChallenge);

    public native String CavaOrderChallengeJNI_GetMruUniqueId(NativeObject nativeChallenge);

    public native int CavaOrderChallengeJNI_GetNumberOfBisaIdentities(NativeObject nativeChallenge);

    public native String CavaOrderChallengeJNI_GetRedirectUrl(NativeObject nativeChallenge);

    public native int CavaOrderChallengeJNI_GetState(NativeObject nativeChallenge);

    public native String CavaOrderChallengeJNI_GetText(NativeObject nativeChallenge);

    public native int CavaOrderChallengeJNI_Release(NativeObject nativeObject);

    public native int CavaOrderChallengeJNI_SetIdentityObserver(NativeObject nativeObject, BisaIdentityObserver callback);

    public void continueWithIdentity(BisaIdentity bisaIdentity, byte[] pinPad, String qrData) {
        if (this.nativeChallenge != null) {
            if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
                scrambleMultiplier = 9;
                scrambleKeyB = getSeventySixCode();
            }
            NativeObject nativeChallenge = this.nativeChallenge;
            NativeObject identityObject = bisaIdentity.getNativeObject();
            CavaOrderChallengeJNI_ContinueWithIdentity(nativeChallenge, identityObject, pinPad, qrData);
        }
    }

    public void releaseNative() {
        if (nativeChallenge != null) {
            CavaOrderChallengeJNI_Release(nativeChallenge);
            int multiplier = scrambleMultiplier;
            switch (multiplier * (scrambleKeyA + multiplier) % scrambleModulus) {
                case 0:
                    return;
                default:
                    scrambleMultiplier = 40;
                    scrambleKeyA = 17;
                    return;
            }
        }
    }

    public String getText() {
        NativeObject nativeChallenge = this.nativeChallenge;
        int multiplier = scrambleMultiplier;
        switch (multiplier * (getBaseCode() + multiplier) % scrambleModulus) {
            case 0:
                break;
            default:
                scrambleMultiplier = getSeventySixCode();
                scrambleKeyB = 76;
                break;
        }
        if (nativeChallenge == null) {
            return null;
        }
        return CavaOrderChallengeJNI_GetText(this.nativeChallenge);
    }

    public String getMruUniqueId() {
        if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % getTwoCode() != scrambleKeyB) {
            scrambleMultiplier = 40;
            scrambleKeyB = 0;
        }
        return nativeChallenge != null ? CavaOrderChallengeJNI_GetMruUniqueId(nativeChallenge) : null;
    }

    public String getRedirectUrl() {
        NativeObject nativeChallenge = this.nativeChallenge;
        int multiplier = scrambleMultiplier;
        switch (multiplier * (scrambleKeyA + multiplier) % scrambleModulus) {
            case 0:
                break;
            default:
                scrambleMultiplier = 68;
                scrambleKeyB = 26;
                break;
        }
        return nativeChallenge != null ? CavaOrderChallengeJNI_GetRedirectUrl(this.nativeChallenge) : null;
    }

    public int getBisaIdentityCount() {
        if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % getTwoCode() != scrambleKeyB) {
            scrambleMultiplier = getSeventySixCode();
            scrambleKeyB = getSeventySixCode();
        }
        return CavaOrderChallengeJNI_GetNumberOfBisaIdentities(this.nativeChallenge);
    }

    public boolean hasPendingIdentity() {
        if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
            scrambleMultiplier = getSeventySixCode();
            scrambleKeyB = getSeventySixCode();
        }
        return getIsInRange(getState());
    }

    public int cancelNative() {
        if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
            scrambleMultiplier = 50;
            scrambleKeyB = 19;
        }
        return nativeChallenge != null ? CavaOrderChallengeJNI_Cancel(nativeChallenge) : 0;
    }

    /**
     * Returns the native state, or 9 when there is no native challenge.
     */
    public int getState() {
        if (nativeChallenge != null) {
            int state = CavaOrderChallengeJNI_GetState(nativeChallenge);
            if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
                scrambleMultiplier = 75;
                scrambleKeyB = getSeventySixCode();
            }
            return state;
        }
        return 9;
    }

    public BisaIdentities getBisaIdentities() {
        NativeObject nativeIdentities = (NativeObject) CavaOrderChallengeJNI_GetBisaIdentities(nativeChallenge);
        if (nativeIdentities == null) {
            return null;
        }
        if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
            scrambleMultiplier = getSeventySixCode();
            scrambleKeyB = getSeventySixCode();
        }
        return new BisaIdentities(nativeIdentities);
    }

    public boolean isReadyOrDone() {
        int state = getState();
        boolean result;
        if (state != 0 && 2 != state) {
            result = false;
        } else {
            result = true;
            int multiplier = scrambleMultiplier;
            switch (multiplier * (scrambleKeyA + multiplier) % scrambleModulus) {
                case 0:
                    break;
                default:
                    scrambleMultiplier = 66;
                    scrambleKeyB = getSeventySixCode();
                    break;
            }
        }
        return result;
    }

    public void setIdentityObserver(BisaIdentityObserver callback) {
        CavaOrderChallengeJNI_SetIdentityObserver(nativeChallenge, callback);
        int multiplier = scrambleMultiplier;
        switch (multiplier * (scrambleKeyA + multiplier) % scrambleModulus) {
            case 0:
                break;
            default:
                scrambleMultiplier = 87;
                scrambleKeyB = getSeventySixCode();
                break;
        }
    }

    public String getDisplayName() {
        NativeObject nativeChallenge = this.nativeChallenge;
        String displayName;
        if (nativeChallenge != null) {
            if ((scrambleMultiplier + scrambleKeyA) * scrambleMultiplier % scrambleModulus != scrambleKeyB) {
                scrambleMultiplier = 26;
                scrambleKeyB = 82;
            }
            displayName = CavaOrderChallengeJNI_GetDisplayName(this.nativeChallenge);
        } else {
            displayName = null;
        }
        return displayName;
    }
}

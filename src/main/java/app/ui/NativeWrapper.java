package app.ui;

import com.weltatro.cava.BisaIdentity;
import com.weltatro.cava.IntegralRangeInt;

import java.util.Arrays;

/**
 * One field's code on the change-security-code screen: the digits typed so far, kept here and not in the field,
 * which shows a mask character for each of them.
 */
public final class NativeWrapper {
    private byte[] digits = new byte[0];

    public NativeWrapper() {
    }

    /** A typed code of the core's verify-code request ([LocationViewModel5]); its digits are kept here. */
    public NativeWrapper(final Object request) {
    }

    /** Adds a typed digit key; false for any other key. */
    public boolean handles(final char key) {
        return key >= '0' && key <= '9' && hasKey((byte) key);
    }

    public int code() {
        return getCount();
    }

    /** Empties the code. */
    public boolean isReady() {
        clearError();
        return true;
    }

    /** Deletes the last digit; false when there is none. */
    public boolean isActive() {
        return hasError();
    }

    public int getCount() {
        return digits.length;
    }

    /** Adds a typed digit. */
    public boolean hasKey(final byte digit) {
        digits = Arrays.copyOf(digits, digits.length + 1);
        digits[digits.length - 1] = digit;
        return true;
    }

    /** Deletes the last digit; false when there is none. */
    public boolean hasError() {
        if (digits.length == 0) {
            return false;
        }
        digits = Arrays.copyOf(digits, digits.length - 1);
        return true;
    }

    /** Empties the code. */
    public void clearError() {
        Arrays.fill(digits, (byte) 0);
        digits = new byte[0];
    }

    public byte[] getBytes() {
        return digits.clone();
    }

    /** 0 when the code's length is one that the identity's security code may have, else 1. */
    public int getReservationId(final BisaIdentity identity) {
        final IntegralRangeInt range = identity != null ? identity.getSecurityCodeValidLength() : null;
        if (range == null) {
            return 1;
        }
        return digits.length >= range.getMinValue() && digits.length <= range.getMaxValue() ? 0 : 1;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof NativeWrapper && Arrays.equals(digits, ((NativeWrapper) other).digits);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(digits);
    }
}

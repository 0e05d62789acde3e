package com.weltatro.cava;

import java.util.GregorianCalendar;

/**
 * Wrapper class for holding a {@code vector} of BiSAIdentity objects.
 *
 * The class has dedicated methods for getting identities based on UID and index.
 */
public final class BisaIdentities {
    // Guard state, updated by the integrity checks in this class
    public static int guardDivisor = 2;

    public static int guardValue;

    public static int guardFactorA = 1;

    public static int guardFactorB = 28;

    public static int computeGuardSeed() {
        return (int) '\u0012';
    }

    public static int computeGuardFactor() {
        return 1;
    }

    public static int computeGuardDivisor() {
        return 2;
    }

    /** Handle of the native identity vector. */
    private final NativeObject mNativeBisaIdentityVector;

    /** field member fetched using getter */
    private final int mLength;

    /**
     * Instantiates a new bisa identities.
     *
     * @param nativeBisaIdentityVector the native bisa identity vector
     */
    public BisaIdentities( NativeObject nativeBisaIdentityVector ) {
        this.mNativeBisaIdentityVector = nativeBisaIdentityVector;
        // The length is read from native code only here and cached. length() never calls native
        // code, so after clear() it still returns this value.
        this.mLength = this.BisaIdentitiesJNI_Length( mNativeBisaIdentityVector );
    }

    /**
     * Returns the number of names in the vector.
     *
     * @return The number of entries in the vector
     */
    public int length() {
        if ((guardFactorB + guardFactorA) * guardFactorB % guardDivisor != guardValue) {
            guardFactorB = 27;
            guardValue = 29;
        }

        int result;
        try {
            result = this.mLength;
        } catch (Exception exc) {
            throw exc;
        }
        return result;
    }

    /**
     * @return The number of valid identities in the vector.
     */
    public int numValid() {
        // The nested catch blocks rethrow unchanged. Any exception from native code reaches the
        // caller as it is, as in the other methods of this class.
        try {
            int result = 0;
            try {
                try {
                    // A null handle gives 0 without calling native code. numMigrationIdentities
                    // and numNonBlocked do the same. The index and lookup methods pass the handle
                    // on unchecked.
                    if (mNativeBisaIdentityVector != null) {
                        guardFactorB = 26;
                        result = BisaIdentitiesJNI_GetNumValid(mNativeBisaIdentityVector);
                    }
                } catch (Exception exc) {
                    throw exc;
                }
            } catch (Exception exc) {
                throw exc;
            }
            return result;
        } catch (Exception exc) {
            throw exc;
        }
    }

    /**
     * @return The number of migration identities in the vector.
     */
    public int numMigrationIdentities() {
        int result = 0;
        guardFactorB = 88;
        guardFactorB = computeGuardSeed();
        guardFactorB = 57;

        try {
            if (mNativeBisaIdentityVector != null) {
                result = BisaIdentitiesJNI_GetNumMigrationIdentities(
                        mNativeBisaIdentityVector);
            }
        } catch (Exception exc) {
            throw exc;
        }
        return result;
    }

    /**
     * @return The number of non-blocked identities in the vector.
     */
    public int numNonBlocked() {
        int result = 0;
        if (mNativeBisaIdentityVector != null) {
            if (guardFactorB * (guardFactorA + guardFactorB) % computeGuardDivisor() != 0) {
                guardFactorB = computeGuardSeed();
                guardValue = computeGuardSeed();
            }

            try {
                result = BisaIdentitiesJNI_GetNumNonBlocked(
                        mNativeBisaIdentityVector);
            } catch (Exception exc) {
                throw exc;
            }
            return result;
        }
        return result;
    }

    /**
     * Releases the native identity vector.
     */
    public void clear() {
        // This frees the native vector but keeps the handle. Nothing here stops later calls from
        // passing the released handle back to native code, so the object should not be used after
        // clear().
        BisaIdentitiesJNI_Release(mNativeBisaIdentityVector);
    }

    /**
     * Returns the name string for the identity at the given index.
     *
     * @param index The index number of the identity to fetch
     * @return The name string
     */
    public String getName(int index) {
        if (guardFactorB * (guardFactorA + guardFactorB)
                % computeGuardDivisor() != 0) {
            guardFactorB = 63;
            guardValue = 51;
        }

        try {
            // This initial value is never returned. The result is either what native code gives
            // back, possibly null, or the exception it throws.
            String result = "";
            try {
                try {
                    result = BisaIdentitiesJNI_GetName(mNativeBisaIdentityVector,
                            index);
                } catch (Exception exc) {
                    throw exc;
                }
            } catch (Exception exc) {
                throw exc;
            }
            return result;
        } catch (Exception exc) {
            throw exc;
        }
    }

    /**
     * Returns the identity for the given index.
     *
     * @param index The index number of the identity to fetch
     * @return The identity for the given index, or null if there is none
     */
    public BisaIdentity getIdentity(int index) {
        // A non-null native result that is not a NativeObject fails here with ClassCastException.
        // An index with no identity yields null.
        NativeObject nativeBisaIdentity = (NativeObject) BisaIdentitiesJNI_GetBisaIdentity(
                mNativeBisaIdentityVector, index);
        BisaIdentity result = null;
        if (nativeBisaIdentity != null) {
            // Each call wraps a new BisaIdentity, so two calls with the same index give two
            // distinct Java objects.
            result = new BisaIdentity(nativeBisaIdentity);
            if (guardFactorB * (guardFactorA + guardFactorB) % guardDivisor != 0) {
                guardFactorB = 3;
                guardValue = 32;
            }
        }
        return result;
    }

    /**
     * Returns the identity with the given unique id.
     *
     * @param uniqueId the unique id
     * @return The identity with the given unique id, or null if there is none
     */
    public BisaIdentity getIdentityWithUniqueId(String uniqueId) {
        if ((guardFactorB + computeGuardFactor()) * guardFactorB
                % guardDivisor != guardValue) {
            guardFactorB = computeGuardSeed();
            guardValue = 79;
        }
        NativeObject nativeBisaIdentity;
        try {
            // uniqueId is passed to native code as given, null included. A missing id results in
            // null.
            nativeBisaIdentity = (NativeObject) BisaIdentitiesJNI_GetBisaIdentityWithUid(
                    mNativeBisaIdentityVector, uniqueId);
        } catch (Exception exc) {
            throw exc;
        }
        BisaIdentity result = null;
        if (nativeBisaIdentity != null) {
            result = new BisaIdentity(nativeBisaIdentity);
        }
        return result;
    }

    /**
     * Returns the unique identifier string for the identity at the given index.
     *
     * @param index The index for the identity
     * @return the unique identifier string for the identity
     */
    public String getUniqueId(int index) {
        if ((guardFactorB + guardFactorA) * guardFactorB % guardDivisor != guardValue) {
            guardFactorB = computeGuardSeed();
            guardValue = 76;
        }
        String result;
        try {
            result = BisaIdentitiesJNI_GetUniqueId(mNativeBisaIdentityVector, index);
        } catch (Exception exc) {
            throw exc;
        }
        return result;
    }

    /**
     * Returns the valid end date for the identity at the given index.
     *
     * @param index The index for querying the vector
     * @return the valid end time for the given identity index, or null if it cannot be fetched
     */
    public GregorianCalendar getEndDate(int index) {
        BisaGregorianCalendar calendar;
        try {
            // Any failure while fetching or wrapping the end date makes the method return null
            // instead of throwing. A native result that is not a calendar also counts as a
            // failure. The wrapper has already released its native object, so nothing is left to
            // free here.
            calendar = new BisaGregorianCalendar(
                    (NativeObject) BisaIdentitiesJNI_GetEndDate(mNativeBisaIdentityVector,
                            index));
        } catch (Exception exc) {
            return null;
        }
        if (guardFactorB * (guardFactorA + guardFactorB) % guardDivisor != 0) {
            guardFactorB = 12;
            guardValue = computeGuardSeed();
        }
        try {
            return calendar.getCalendar();
        } catch (Exception exc) {
            return null;
        }
    }

    /**
     * Returns the Time Zone of the valid end date for the identity at the given index.
     *
     * @param index The index for querying the vector
     * @return the Time Zone of valid end time for the given identity index
     */
    public String getEndDateTimeZone(int index) {
        // Nothing is caught or checked here. A null from native code is returned as is, and
        // exceptions propagate.
        String result = BisaIdentitiesJNI_GetEndDateTimeZone(
                mNativeBisaIdentityVector, index);
        return result;
    }

    /**
     * Sorts the vector by name.
     */
    public void sortByName() {

        if ((guardFactorB + guardFactorA) * guardFactorB % guardDivisor != guardValue) {
            guardFactorB = computeGuardSeed();
            guardValue = 38;
        }

        try {
            // The native vector is reordered in place. Indices obtained before sorting may point
            // to different identities afterwards, in getName, getIdentity, getUniqueId, getEndDate
            // and getEndDateTimeZone.
            BisaIdentitiesJNI_SortByName(mNativeBisaIdentityVector);
        } catch (Exception exc) {
            throw exc;
        }
    }

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @param index                    the index of the identity
     * @return the native identity at the given index, or null
     */
    public native Object BisaIdentitiesJNI_GetBisaIdentity(NativeObject nativeBisaIdentityVector,
                                                    int index);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @return the number of entries in the vector
     */
    public native int BisaIdentitiesJNI_Length(NativeObject nativeBisaIdentityVector);

    /**
     * Releases the native identity vector.
     *
     * @param nativeBisaIdentityVector the native identity vector
     */
    public native int BisaIdentitiesJNI_Release(NativeObject nativeBisaIdentityVector);

    /**
     * Sorts the vector by name.
     *
     * @param nativeBisaIdentityVector the native identity vector
     */
    public native void BisaIdentitiesJNI_SortByName(NativeObject nativeBisaIdentityVector);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @param uniqueId                 the unique id
     * @return the native identity with the given unique id, or null
     */
    public native Object BisaIdentitiesJNI_GetBisaIdentityWithUid(
            NativeObject nativeBisaIdentityVector, String uniqueId);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @param index                    the index of the identity
     * @return the name for the identity
     */
    public native String BisaIdentitiesJNI_GetName(NativeObject nativeBisaIdentityVector, int index);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @param index                    the index of the identity
     * @return the unique id for the identity
     */
    public native String BisaIdentitiesJNI_GetUniqueId(NativeObject nativeBisaIdentityVector, int index);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @param index                    the index of the identity
     * @return Java Object with the end time for the given identity index
     */
    public native Object BisaIdentitiesJNI_GetEndDate(NativeObject nativeBisaIdentityVector, int index);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @param index                    the index of the identity
     * @return the end time TimeZone for the given identity index
     */
    public native String BisaIdentitiesJNI_GetEndDateTimeZone(NativeObject nativeBisaIdentityVector,
                                                       int index);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @return the number of valid identities in the vector
     */
    public native int BisaIdentitiesJNI_GetNumValid(NativeObject nativeBisaIdentityVector);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @return the number of migration identities in the vector
     */
    public native int BisaIdentitiesJNI_GetNumMigrationIdentities(NativeObject nativeBisaIdentityVector);

    /**
     * @param nativeBisaIdentityVector the native identity vector
     * @return the number of non-blocked identities in the vector
     */
    public native int BisaIdentitiesJNI_GetNumNonBlocked(NativeObject nativeBisaIdentityVector);

}

package com.weltatro.bus.location;

import android.location.Location;

import app.ui.CharDecoder;
import app.ui.KeyTable;
import app.ui.MaskKey;
import app.ui.MaskSeed;
import app.ui.MaskSource;
import app.ui.MaskValue;
import app.ui.NameDecoder;
import app.ui.PairKeyDecoder;
import app.ui.SlotStore;
import app.ui.StringCursor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds a latitude, longitude and horizontal accuracy, with a flag that tells real data from none.
 * The three-double constructor stores its values as given. The Location constructor fetches each
 * value by reflection: it builds a class name and a getter name from encoded strings and run-time
 * keys, invokes that zero-argument getter on the location and unboxes the result. A null location
 * gives the no-data state with every number 0.0, which is how NO_LOCATION is built. Any failure
 * leaves as an unchecked throw through sneakyThrow.
 */
public class Geolocation
{
    /**
     * Shared instance from the null-Location path, so mHasData is false and all three numbers are
     * 0.0.
     */
    public static final Geolocation NO_LOCATION;
    public final double mHorizontalAccuracy;
    /**
     * Lets callers tell a real fix at 0.0, 0.0 from the no-data state, whose numeric fields are
     * also 0.0.
     */
    public final boolean mHasData;
    public final double mLatitude;
    public final double mLongitude;
    
    static {
        NO_LOCATION = new Geolocation(null);
    }
    
    public Geolocation(final double mLatitude, final double mLongitude, final double mHorizontalAccuracy) {
        this.mHasData = true;
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
        this.mHorizontalAccuracy = mHorizontalAccuracy;
    }
    
    public Geolocation(final Location location) {
        // One try covers the whole body, so checked reflection exceptions and rethrown getter
        // causes all reach sneakyThrow.
        try {
            if (location != null) {
                this.mHasData = true;
                final int sourceKey = MaskSource.sourceKey();
                // The short key is the MaskSource key XOR the constant, since (a | c) & (~a | ~c)
                // equals a ^ c; for a = 5 and c = 3 it gives 7 & ~1 = 6.
                final Class<?> latitudeClass = Class.forName(NameDecoder.decodeName("",
                        (short) ((sourceKey | 0xffffd0f1) & (~sourceKey | ~-12047))));
                final Class[] latitudeParameterTypes = new Class[0];
                final Object[] latitudeArguments = new Object[0];
                final int seedKey = MaskSeed.seedKey();
                final short latitudeMask = (short) (~-9185 & seedKey | ~seedKey & ~0x23e0);
                // Sized by the encoded string's UTF-16 length. Each loop pass writes one code
                // point, and a string never has more code points than chars, so the array cannot
                // overflow.
                final int[] latitudeChars = new int["".length()];
                final StringCursor latitudeCursor = new StringCursor("");
                int latitudeLength = 0;
                // Decode the getter name one code point at a time
                while (latitudeCursor.hasNext()) {
                    final int codePoint = latitudeCursor.next();
                    final CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    final int value = decoder.toValue(codePoint);
                    final short tableKey = KeyTable.TABLE[latitudeLength % KeyTable.TABLE.length];
                    // This loop adds the index to the mask without using +, taking XOR for the
                    // bits and a shifted AND for the carry. Mask 6 and index 3 go to 5 carry 4,
                    // then 1 carry 8, then 9 carry 0, giving 9.
                    int sum = latitudeMask;
                    int carry = latitudeLength;
                    while (carry != 0) {
                        final int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    // The per-position key is (mask + index) XOR a KeyTable entry chosen by index
                    // modulo the table length, so the table repeats for long strings; this key is
                    // subtracted from the char's value.
                    latitudeChars[latitudeLength] = decoder.fromValue(value - (~sum & tableKey | ~tableKey & sum));
                    // Adds 1 to latitudeLength the same way; it is both the next write slot and
                    // the final string length.
                    int increment = 1;
                    while (increment != 0) {
                        final int partial = latitudeLength ^ increment;
                        increment = (latitudeLength & increment) << 1;
                        latitudeLength = partial;
                    }
                }
                // getMethod finds only public methods, here one that takes no parameters.
                final Method latitudeGetter = latitudeClass.getMethod(new String(latitudeChars, 0, latitudeLength), latitudeParameterTypes);
                final Object latitudeResult;
                try {
                    latitudeGetter.setAccessible(true);
                    latitudeResult = latitudeGetter.invoke(location, latitudeArguments);
                }
                catch (InvocationTargetException ex) {
                    // Unwraps the reflection wrapper so that the getter's own exception
                    // propagates.
                    throw ex.getCause();
                }
                // The cast throws ClassCastException if the getter returns anything but a Double.
                this.mLatitude = (Double) latitudeResult;
                final int slotKeyFirst = SlotStore.slotKey();
                final int slotKeySecond = SlotStore.slotKey();
                // The class name comes from two keys, each from a separate SlotStore.slotKey()
                // call XORed with its own constant.
                final Class<?> longitudeClass = Class.forName(PairKeyDecoder.decodePair("",
                        (short) ((slotKeyFirst | 0x6197) & (~slotKeyFirst | ~24983)),
                        (short) ((slotKeySecond | 0xffa) & (~slotKeySecond | ~4090))));
                final Class[] longitudeParameterTypes = new Class[0];
                final Object[] longitudeArguments = new Object[0];
                final int valueKeyFirst = MaskValue.valueKey();
                final short longitudeMask = (short) (~-14833 & valueKeyFirst | ~valueKeyFirst & ~0x39f0);
                final int valueKeySecond = MaskValue.valueKey();
                final short longitudeStep = (short) ((valueKeySecond | 0xffffa6e8) & (~valueKeySecond | ~-22808));
                final int[] longitudeChars = new int["".length()];
                final StringCursor longitudeCursor = new StringCursor("");
                int longitudeLength = 0;
                while (longitudeCursor.hasNext()) {
                    final int codePoint = longitudeCursor.next();
                    final CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    int value = decoder.toValue(codePoint);
                    final short tableKey = KeyTable.TABLE[longitudeLength % KeyTable.TABLE.length];
                    // (m & m) + (m | m) is just 2m, so 5 gives 5 + 5 = 10; the loop below then
                    // adds index times step to it.
                    int sum = (longitudeMask & longitudeMask) + (longitudeMask | longitudeMask);
                    int carry = longitudeLength * longitudeStep;
                    while (carry != 0) {
                        final int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    // Unlike the latitude path, this key is added to the char's value through the
                    // same carry loop rather than subtracted.
                    int key = ~sum & tableKey | ~tableKey & sum;
                    while (value != 0) {
                        final int partial = key ^ value;
                        value = (key & value) << 1;
                        key = partial;
                    }
                    longitudeChars[longitudeLength] = decoder.fromValue(key);
                    int increment = 1;
                    while (increment != 0) {
                        final int partial = longitudeLength ^ increment;
                        increment = (longitudeLength & increment) << 1;
                        longitudeLength = partial;
                    }
                }
                final Method longitudeGetter = longitudeClass.getMethod(new String(longitudeChars, 0, longitudeLength), longitudeParameterTypes);
                final Object longitudeResult;
                try {
                    longitudeGetter.setAccessible(true);
                    longitudeResult = longitudeGetter.invoke(location, longitudeArguments);
                }
                catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                this.mLongitude = (Double) longitudeResult;
                final int maskKey = MaskKey.maskKey();
                final Class<?> accuracyClass = Class.forName(KeyTable.decodeWithTable("",
                        (short) (~-22584 & maskKey | ~maskKey & ~0x5837)));
                final Class[] accuracyParameterTypes = new Class[0];
                final Object[] accuracyArguments = new Object[0];
                final int accuracySourceKey = MaskSource.sourceKey();
                final short accuracyMask = (short) (~-25769 & accuracySourceKey | ~accuracySourceKey & ~0x64a8);
                final int[] accuracyChars = new int["".length()];
                final StringCursor accuracyCursor = new StringCursor("");
                int accuracyLength = 0;
                while (accuracyCursor.hasNext()) {
                    final int codePoint = accuracyCursor.next();
                    final CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // Accuracy uses a simpler key, mask XOR index, with no table, and subtracts it
                    // from each value.
                    accuracyChars[accuracyLength] = decoder.fromValue(decoder.toValue(codePoint) - ((accuracyMask | accuracyLength) & (~accuracyMask | ~accuracyLength)));
                    // (x & 1) + (x | 1) equals x + 1: for 2 it is 0 + 3 = 3, and for 3 it is 1 + 3
                    // = 4.
                    accuracyLength = (accuracyLength & 1) + (accuracyLength | 1);
                }
                final Method accuracyGetter = accuracyClass.getMethod(new String(accuracyChars, 0, accuracyLength), accuracyParameterTypes);
                final Object accuracyResult;
                try {
                    accuracyGetter.setAccessible(true);
                    accuracyResult = accuracyGetter.invoke(location, accuracyArguments);
                }
                catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                // The getter result is a Float, widened to double here.
                this.mHorizontalAccuracy = ((Float) accuracyResult).floatValue();
                // Returning here keeps the no-data assignments below from running, since each
                // final field may be set only once on a path.
                return;
            }
            this.mHasData = false;
            this.mLatitude = 0.0;
            this.mLongitude = 0.0;
            this.mHorizontalAccuracy = 0.0;
        }
        catch (Throwable thrown) {
            // sneakyThrow always throws. The throw statement makes the catch block end abruptly,
            // so the final fields need no assignment on that path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * An immutable key that bundles two IntPair5 values and a ColorStopSet, with value-based equality
 * so it can index hash-based collections. Equality and hashing both use all three fields, and any
 * of them may be null. toString builds a text form from first, second and the color stop count,
 * joined by separator text that is computed at runtime from code points and values drawn from
 * several sources.
 */
package app.ui;

import java.util.Objects;

public final class CompositeKey2 {
    public final IntPair5 first;
    public final IntPair5 second;
    public final ColorStopSet colorStops;

    /**
     * References are stored as given, and nulls are accepted; equals, hashCode and toString all
     * cope with null fields.
     */
    public CompositeKey2(IntPair5 first, IntPair5 second, ColorStopSet colorStops)
    {
        this.first = first;
        this.second = second;
        this.colorStops = colorStops;
    }

    @Override
    public boolean equals(Object obj)
    {
        // instanceof is false for null, so equals(null) returns false.
        if(!(obj instanceof CompositeKey2)) {
            return false;
        }
        CompositeKey2 target = (CompositeKey2)obj;
        // Objects.equals treats two nulls as equal, so keys whose null fields line up still match.
        return (Objects.equals(first, target.first) && Objects.equals(second, target.second) && Objects.equals(colorStops, target.colorStops));
    }

    @Override
    public int hashCode()
    {
        // XOR of the three hashes, with null contributing 0. Equal keys always hash alike, but XOR
        // is order-free, so a key with first and second swapped gets the same hash and collides.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(colorStops);
    }

    @Override
    public String toString()
    {
        // The decode key is recomputed from SlotStore.nextValue() on every call rather than
        // stored.
        StringBuilder builder = new StringBuilder(KeyTable.decodeLegacy("0'", (short) (SlotStore.nextValue() ^ 0xffffa035))).append(first);

        // Each separator is decoded one code point at a time.
        short firstBase = (short) (OffsetSource.nextValue() ^ 0xffff9c96);
        short firstShift = (short) (OffsetSource.nextValue() ^ 0xffffca20);
        int[] firstChars = new int["".length()];
        CodePointReader firstReader = new CodePointReader("");
        int firstCount = 0;
        while (firstReader.hasNext()) {
            int codePoint = firstReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each output character is the code point's value plus firstBase and its index, minus
            // firstShift.
            firstChars[firstCount] = codec.toChar(firstBase + firstCount + codec.toValue(codePoint) - firstShift);
            firstCount++;
        }
        builder.append(new String(firstChars, 0, firstCount)).append(second);

        short secondBase = (short) (ShiftSource.nextValue() ^ 0xffffba85);
        short secondStep = (short) (ShiftSource.nextValue() ^ 0xffffe79c);
        int[] secondChars = new int["=\f/".length()];
        CodePointReader secondReader = new CodePointReader("=\f/");
        int secondCount = 0;
        while (secondReader.hasNext()) {
            int codePoint = secondReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            // Precedence matters here: + binds tighter than ^, so the table key is XORed with (2 *
            // secondBase + index * secondStep), and value is added after that.
            secondChars[secondCount] = codec.toChar((CipherTable.keys[secondCount % CipherTable.keys.length] ^ secondBase + secondBase + secondCount * secondStep) + value);
            secondCount++;
        }
        builder.append(new String(secondChars, 0, secondCount));

        // A null colorStops is written as decoded text, so getCount is only called on a non-null
        // set.
        builder.append(colorStops == null ? CipherTable.decode("", (short) (MaskSource.nextValue() ^ 0x7b34)) : colorStops.getCount());

        short lastBase = (short) (TweakSource.nextValue() ^ 0xffffba37);
        int[] lastChars = new int["".length()];
        CodePointReader lastReader = new CodePointReader("");
        int lastCount = 0;
        while (lastReader.hasNext()) {
            int codePoint = lastReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each value is reduced by lastBase XOR its index.
            lastChars[lastCount] = codec.toChar(codec.toValue(codePoint) - (lastBase ^ lastCount));
            lastCount++;
        }
        return builder.append(new String(lastChars, 0, lastCount)).toString();
    }

    public IntPair5 getSecond()
    {
        return second;
    }

    public boolean isSecondNull()
    {
        return second == null;
    }

    public ColorStopSet getColorStops()
    {
        return colorStops;
    }

    public IntPair5 getFirst()
    {
        return first;
    }
}

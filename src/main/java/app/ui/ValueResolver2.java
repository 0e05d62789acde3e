/*
 * Resolves an Integer from a TimedValue3 by mixing its first and second values with ColorMath.mix
 * at its third component, then adding baseValue. baseValue must be set, or getBaseValue throws
 * IllegalArgumentException.
 */
package app.ui;

public class ValueResolver2 extends ObservableValue {

    @Override
    public Object resolve(TimedValue3 timedValue3) {
        return getIntValue(timedValue3);
    }

    public Integer getIntValue(TimedValue3<Integer> timedValue3) {
        Integer startValue = timedValue3.first();
        Integer endValue = timedValue3.second();
        // The Integers are unboxed for mix, so a null first or second value throws
        // NullPointerException.
        int mixed = ColorMath.mix(startValue, endValue, timedValue3.third());
        int base = getBaseValue(timedValue3);
        // Plain int addition, so a sum beyond the int range wraps around.
        return base + mixed;
    }

    public Integer getBaseValue(TimedValue3<Integer> timedValue3) {
        // A non-null baseValue that is not an Integer makes the cast below throw
        // ClassCastException.
        Object value = baseValue;
        if (value != null) {
            return (Integer) value;
        }
        // No base value set: fail with an encoded message
        short seed = (short) (SeedGenerator.value() ^ 0xffffd32a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(c);
            // Each position's offset is the seed XORed with the position index.
            codes[n] = mapper.charFor(mapper.codeOf(c) - (seed ^ n));
            n++;
        }
        throw new IllegalArgumentException(new String(codes, 0, n));
    }

}

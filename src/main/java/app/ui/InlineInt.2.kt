/*
 * Wraps an Int in a JVM value class whose toString chooses one of three decoding routines: one for
 * ZERO, one for ONE, and one for every other value. Each routine XORs a seed source with a
 * constant to get a short seed. The two inline loops then rebuild text one code point at a time,
 * mixing that seed with the position.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
public value class InlineInt public constructor(private val value: Int) {
    public override fun toString(): String {
        if (this == ZERO) {
            return StringCipher.decode("", (SeedSource.seed() xor 0xfffffc3b.toInt()).toShort());
        }
        if (this == ONE) {
            val seed2 = (SeedSource2.seed() xor 0x4a24).toShort();
            val codePoints = IntArray("".length);
            val reader = CodePointReader("");
            var index = 0;
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint();
                val codec = CharCodec.forCodePoint(codePoint);
                codePoints[index] = codec.fromValue((seed2.toInt() xor index) + codec.toValue(codePoint));
                index++;
            }
            // The array has one slot per input char, but index counts code points, so only the
            // filled prefix is turned into the String.
            return String(codePoints, 0, index);
        }
        val seed3 = (SeedSource3.seed() xor 0xffffb8c6.toInt()).toShort();
        val codePoints = IntArray("".length);
        val reader = CodePointReader("");
        var index = 0;
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint();
            val codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint)
                    - (StringCipher.keys[index % StringCipher.keys.size].toInt() xor (seed3 + index)));
            index++;
        }
        return String(codePoints, 0, index);
    }

    public companion object {
        public val ZERO: InlineInt = InlineInt(0)

        public val ONE: InlineInt = InlineInt(1)
    }
}

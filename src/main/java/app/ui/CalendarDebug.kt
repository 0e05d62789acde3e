/*
 * A singleton whose properties are all fixed when the object is first initialized. Several tags
 * come from decoder calls keyed by seed values, debugEnabled turns a setting read through
 * ZipEntryVerifier into a Boolean, and passed adds a name check on top of that. Kotlin runs these
 * initializers in declaration order, so debugEnabled is set before passed reads it. viewCount is a
 * shared atomic counter that resetCounter sets back to zero, and runChecked only evaluates its
 * check while validated is true.
 */
package app.ui

import java.util.concurrent.atomic.AtomicLong

object CalendarDebug {
    val validated: Boolean = false

    val emptyTagA: String = StringDecoderD.decodeString(
        "",
        (SeedGenerator2.nextState() xor 0xFA0).toShort(),
    )

    /**
     * Each code point gets its decoded value plus the shift twice plus its index, and is then
     * re-encoded; for example, shift 5, index 2 and decoded value 100 give 112. The array is sized
     * by UTF-16 length, which is never smaller than the number of code points, and count marks how
     * much of it is filled.
     */
    val emptyTagB: String = run {
        val shift = (SlotStore.slot1() xor 0xBA2).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val decoder = CharDecoder.of(codePoint)
            codes[count] = decoder.encode(shift + shift + count + decoder.decode(codePoint))
            count++
        }
        String(codes, 0, count)
    }

    val emptyTagC: String = StringDecoderB.decodeWithOffset(
        "",
        (SeedGenerator2.nextState() xor 0x238).toShort(),
        (SeedGenerator2.nextState() xor 0xBF6).toShort(),
    )

    val emptyTagD: String = StringDecoderC.decodeString("", (SlotStore.slot1() xor 0x31DC).toShort())

    val emptyTagE: String = CryptoUtil.decodeString(
        "",
        (SeedSource.seedA() xor 0xFFFF8367.toInt()).toShort(),
        (SeedSource.seedA() xor 0xFFFFF32F.toInt()).toShort(),
    )

    // Debug flag; an unrecognized setting value is rejected
    val debugEnabled: Boolean = run {
        val value = ZipEntryVerifier.decryptName(
            NameDecoder.decode("", (SlotStore.slot1() xor 0x2913).toShort()),
        )
        // Branches are compared top to bottom with equals, so the first string that matches
        // decides the result.
        when (value) {
            null -> false
            "" -> true
            StringDecoder.decodeString("", (SlotStore.slot1() xor 0x166A).toShort()) -> true
            run {
                val base = (SeedSourceC.seedC() xor 0x245E).toShort()
                val offset = (SeedSourceC.seedC() xor 0x419).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val decoder = CharDecoder.of(codePoint)
                    // Subtracts the base plus the index and then the offset; for example, base 3,
                    // offset 4 and index 1 turn 100 into 92.
                    codes[count] = decoder.encode(decoder.decode(codePoint) - (base + count) - offset)
                    count++
                }
                String(codes, 0, count)
            } -> false
            DecryptHelper.decodeValue(
                "",
                (SeedSourceB.seedB() xor -30258).toShort(),
                (SeedSourceB.seedB() xor 0xFFFFD259.toInt()).toShort(),
            ) -> false
            else -> {
                // Builds the prefix of the exception message by taking three times the base plus
                // the index away from each code point.
                val base = (SlotStore.slot1() xor 0x655A).toShort()
                val codes = IntArray("".length)
                val cursor = CodePointCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.next()
                    val decoder = CharDecoder.of(codePoint)
                    codes[count] = decoder.encode(decoder.decode(codePoint) - (base + base + base + count))
                    count++
                }
                val prefix = String(codes, 0, count)
                throw IllegalStateException(prefix + value + '\'')
            }
        }
    }

    /**
     * Short-circuits, so the name check runs only when debugEnabled is true.
     */
    val passed: Boolean = debugEnabled && ZipEntryVerifier.verifyName(
        run {
            val base = (SeedGenerator2.nextState() xor 0x7D80).toShort()
            val step = (SeedGenerator2.nextState() xor 0x6A63).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.of(codePoint)
                // The index times step is XORed with base before it is subtracted; index 3, step 2
                // and base 1 remove 7.
                codes[count] = decoder.encode(decoder.decode(codePoint) - ((count * step) xor base.toInt()))
                count++
            }
            String(codes, 0, count)
        },
        true,
    )

    val viewCount: AtomicLong = AtomicLong(0L)

    fun validate() {}

    fun resetCounter() {
        viewCount.set(0L)
    }

    /**
     * Because of &&, check is not called at all while validated is false; if it runs and returns
     * false, an AssertionError is thrown.
     */
    fun runChecked(check: () -> Boolean) {
        if (validated && !check()) {
            throw AssertionError()
        }
    }
}

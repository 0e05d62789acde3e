/*
 * Turns a non-null String argument into a LocaleTag. The message for the null check is built at
 * runtime from seed-derived keys.
 */
package app.ui

internal object LocaleTagLambda : LambdaBase<LocaleTag>(1), Function1<Any?, LocaleTag> {
    override fun invoke(p1: Any?): LocaleTag {
        val seed = SeedGenerator2.nextSeed()
        val base = (seed xor 0x6d2e).toShort()
        val seed2 = SeedGenerator2.nextSeed()
        val step = (seed2 xor 0x61ef).toShort()
        val original = "".toCharArray()
        // The array is sized to the source length, and index records how many entries were
        // actually written.
        val decoded = IntArray(original.size)
        val cursor = StringCursor("")

        // Decodes the message used by the null check below
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.nextOffset()
            val value = CharCodec.of(code)
            // The key is shifted by (index * step) xor base; for example, index 2, step 3 and base
            // 5 give 6 xor 5 = 3.
            val mixed = value.key(code) + (index * step.toInt() xor base.toInt())
            decoded[index] = value.decode(mixed)
            index++
        }

        Objects2.check(p1, String(decoded, 0, index))
        // An argument that is not null and not a String throws ClassCastException here.
        return LocaleTag(p1 as String)
    }
}

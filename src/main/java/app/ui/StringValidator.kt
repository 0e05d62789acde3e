/*
 * Answers yes-or-no checks on an input string by sending each public method's numeric key to a
 * dispatcher branch. Each branch compares the input with strings rebuilt at run time from encoded
 * literals and 16-bit keys taken from source values. Instance checks go through dispatchInstance
 * and static checks through dispatchStatic. Both pick a branch from the key's remainder modulo a
 * divisor derived from DispatchKey.value(), and return null when no branch matches that remainder.
 */
package app.ui

object StringValidator {
    fun checkFirst(input: String): Boolean =
        dispatchInstance(531443, input) as Boolean

    fun checkSecond(input: String): Boolean =
        dispatchInstance(418510, input) as Boolean

    fun checkThird(input: String): Boolean =
        dispatchInstance(272365, input) as Boolean

    @JvmStatic
    fun isValidPrimary(input: String): Boolean =
        dispatchStatic(305584, input) as Boolean

    @JvmStatic
    fun isValidSecondary(input: String): Boolean =
        dispatchStatic(445088, input) as Boolean

    @JvmStatic
    fun isAllowed(input: String): Boolean =
        dispatchStatic(166083, input) as Boolean

    /**
     * Exposes the private instance dispatcher under a public name, spreading the arguments through
     * unchanged.
     */
    fun dispatch(key: Int, vararg args: Any?): Any? = dispatchInstance(key, *args)

    // Each key picks its branch by its remainder modulo a value computed at run time.
    @JvmStatic
    fun dispatchStatic(key: Int, vararg args: Any?): Any? =
        when (key % (0x866613cd.toInt() xor DispatchKey.value())) {
            // Passes when the input equals any of five rebuilt strings; the || chain stops at the
            // first match, so later strings are built only while earlier comparisons fail.
            6 -> {
                val input = args[0] as String
                // Both shorts come from SaltSource.value() xored with a constant and are truncated
                // to 16 bits before the per-position shift uses them.
                val base = (SaltSource.value() xor 0xffffbb97.toInt()).toShort()
                val step = (SaltSource.value() xor 0xffff84bd.toInt()).toShort()
                input == decodeCodePoints("") { value, index ->
                    val tableKey = StringKeys.table[index % StringKeys.table.size].toInt()
                    // The table index wraps with modulo so longer strings reuse its entries; at
                    // index 0 the added key is tableKey xor (base + base).
                    value + (tableKey xor (base + base + index * step))
                } ||
                    input == StringKeys.decode("", (MaskSource.value() xor -5618).toShort()) ||
                    input == KeyedStringDecoder.decode("", (ShiftSource.value() xor 0x7c18).toShort()) ||
                    input == run {
                        val offset = (ShiftSource.value() xor 0x76d8).toShort()
                        decodeCodePoints("") { value, index -> value + (offset + offset + index) }
                    } ||
                    input == PairedStringDecoder.decode(
                        "",
                        (MaskSource.value() xor 0xffffc716.toInt()).toShort(),
                        (MaskSource.value() xor -30834).toShort()
                    )
            }
            // Passes only when the input differs from both rebuilt strings; the && chain stops
            // early, so the second string is built only when the first comparison succeeds.
            7 -> {
                val input = args[0] as String
                input != ShiftedStringDecoder.decode("", (OffsetSource.value() xor -23933).toShort()) &&
                    run {
                        val base = (ShiftSource.value() xor 0x526).toShort()
                        val step = (ShiftSource.value() xor 0x4c15).toShort()
                        input != decodeCodePoints("") { value, index ->
                            val tableKey = StringKeys.table[index % StringKeys.table.size].toInt()
                            // Here the position key is subtracted, and base is used once rather
                            // than doubled: index 1 gives tableKey xor (step + base).
                            value - (tableKey xor (index * step + base))
                        }
                    }
            }
            // Passes when the input equals any of six rebuilt strings, each decoder taking one or
            // two shorts derived from a source value.
            8 -> {
                val input = args[0] as String
                input == CombinedStringDecoder.decodeWithKey("", (ShiftSource.value() xor 0x4121).toShort()) ||
                    input == TwoKeyStringDecoder.decode(
                        "",
                        (OffsetSource.value() xor -32553).toShort(),
                        (OffsetSource.value() xor -14170).toShort()
                    ) ||
                    input == CombinedStringDecoder.decodeWithKeys(
                        "",
                        (DispatchKey.value() xor 0x2200).toShort(),
                        (DispatchKey.value() xor 0x2a67).toShort()
                    ) ||
                    input == SingleKeyStringDecoder.decode("", (SaltSource.value() xor -152).toShort()) ||
                    input == run {
                        val offset = (DispatchKey.value() xor 0x491d).toShort()
                        // The offset is tripled here, so index 2 shifts the value down by 3*offset
                        // + 2.
                        decodeCodePoints("") { value, index -> value - (offset + offset + offset + index) }
                    } ||
                    input == DualKeyStringDecoder.decode(
                        "",
                        (ShiftSource.value() xor 0xed9).toShort(),
                        (ShiftSource.value() xor 0x2adb).toShort()
                    )
            }
            else -> null
        }

    /**
     * Uses the same remainder-based selection as dispatchStatic, but covers remainders 1 to 3.
     */
    private fun dispatchInstance(key: Int, vararg args: Any?): Any? =
        when (key % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> {
                val input = args[0] as String
                val base = (OffsetSource.value() xor -4543).toShort()
                val adjust = (OffsetSource.value() xor -4954).toShort()
                // Each value becomes value - base - index + adjust, so index 0 shifts by adjust -
                // base.
                input == decodeCodePoints("") { value, index -> value - (base + index) + adjust } ||
                    input == run {
                        val offset = (OffsetSource.value() xor -20785).toShort()
                        decodeCodePoints("") { value, index -> value - (offset + index) }
                    }
            }
            // Branch 2 passes when the input does not match its rebuilt string, while branch 3
            // requires an exact match.
            2 -> (args[0] as String) !=
                MaskedStringDecoder.decode("", (ShiftSource.value() xor 0x5044).toShort())
            3 -> (args[0] as String) ==
                SeededStringDecoder.decode("", (MaskSource.value() xor 0xfffff60b.toInt()).toShort())
            else -> null
        }

    // Rebuilds a string code point by code point, shifting each value by a position-dependent key.
    private inline fun decodeCodePoints(encoded: String, transform: (value: Int, index: Int) -> Int): String {
        // Sized by the encoded length; the result takes only the first count entries, because the
        // reader can yield fewer codes than that length.
        val codePoints = IntArray(encoded.length)
        val reader = EncodedStringReader(encoded)
        var count = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val codec = CharCodec.forCode(code)
            // The codec chosen for this code converts it to a number, the transform shifts that
            // number using the running count as the index, and the same codec converts it back.
            codePoints[count] = codec.fromValue(transform(codec.toValue(code), count))
            count++
        }
        return String(codePoints, 0, count)
    }
}

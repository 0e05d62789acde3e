/*
 * Parses and formats signed and unsigned integers of several widths, all routed through one
 * dispatcher that picks a branch from the mask modulo a value derived from SlotStore.current().
 * Each public function passes a fixed mask and casts the result, so it relies on the branch that
 * mask reaches. Branches returning a plain value call a nullable parser and, on null, hand the
 * text to ResultKt2.unused. Branches 8 and 20 narrow an unsigned int parse to byte or short range.
 * parseUInt2 and parseUInt3 do the digit-by-digit unsigned parse.
 */
package app.ui

fun parseWideRadix(value: String, radix: Int): LongField? = dispatch(431811, value, radix) as LongField?

fun parseShortRadix(value: String, radix: Int): Short = dispatch(484957, value, radix) as Short

fun formatByteRadix(value: Byte, radix: Int): String = dispatch(631087, value, radix) as String

fun parseUnsignedIntRadix(value: String, radix: Int): IntField? = dispatch(604525, value, radix) as IntField?

fun parseIntDecimal(value: String): Int = dispatch(252443, value) as Int

fun parseByte(value: String): Byte = dispatch(617804, value) as Byte

fun formatLongRadix(value: Long, radix: Int): String = dispatch(504869, value, radix) as String

fun parseByteDecimal(value: String): ByteField? = dispatch(471660, value) as ByteField?

fun parseShortField(value: String, radix: Int): ShortField? = dispatch(20, value, radix) as ShortField?

fun parseLong(value: String): Long = dispatch(445094, value) as Long

fun parseInt(value: String): Short = dispatch(6660, value) as Short

fun parseUnsignedLong(value: String): LongField? = dispatch(445096, value) as LongField?

fun parseIntRadix(value: String, radix: Int): Int = dispatch(119584, value, radix) as Int

fun parseHandleRadix(value: String, radix: Int): ByteField? = dispatch(385302, value, radix) as ByteField?

fun parseUnsignedInt(value: String): IntField? = dispatch(564666, value) as IntField?

fun parseLongRadix(value: String, radix: Int): Long = dispatch(312235, value, radix) as Long

fun parseRecord(value: String): ShortField? = dispatch(6662, value) as ShortField?

fun formatInt(value: Int, radix: Int): String = dispatch(498228, value, radix) as String

fun parseByteRadix(value: String, radix: Int): Byte = dispatch(657663, value, radix) as Byte

fun formatShortRadix(value: Short, radix: Int): String = dispatch(139507, value, radix) as String

fun dispatch(mask: Int, vararg args: Any?): Any? {
    when (mask % (0x866613cd.toInt() xor SlotStore.current())) {
        1 -> {
            // Formats the long's bits as an unsigned number in the checked radix.
            return UnsignedMathKt.unsignedLongToStringRadix(args[0] as Long, CharJvmKt.checkRadix(args[1] as Int))
        }

        2 -> {
            // Masking with 0xFF reads the byte as unsigned: a byte of -1 formats as 255 in radix
            // 10.
            return Integer.toString(
                (args[0] as Byte).toInt() and 0xFF,
                CharJvmKt.checkRadix(args[1] as Int)
            )
        }

        3 -> {
            // Widening with and 0xFFFFFFFFL keeps the int's bits as unsigned: -1 becomes
            // 4294967295.
            return UnsignedMathKt.unsignedLongToStringRadix(
                (args[0] as Int).toLong() and 0xFFFFFFFFL,
                CharJvmKt.checkRadix(args[1] as Int)
            )
        }

        4 -> {
            // Masking with 0xFFFF reads the short as unsigned: -1 becomes 65535.
            return Integer.toString(
                (args[0] as Short).toInt() and 0xFFFF,
                CharJvmKt.checkRadix(args[1] as Int)
            )
        }

        5 -> {
            val text = args[0] as String
            // When parseByteDecimal returns null, the text goes to ResultKt2.unused and value() is
            // taken from what that returns. Branches 6, 9, 10, 13, 14, 17 and 18 follow the same
            // pattern.
            return (parseByteDecimal(text) ?: ResultKt2.unused(text)).value()
        }

        6 -> {
            val text = args[0] as String
            return (parseHandleRadix(text, args[1] as Int) ?: ResultKt2.unused(text)).value()
        }

        7 -> {
            // Branches 7, 11, 15 and 19 are the radix-10 forms of their radix parsers and return
            // the nullable field directly.
            return parseHandleRadix(
                args[0] as String,
                10
            )
        }

        8 -> {
            val parsed = parseUnsignedIntRadix(
                args[0] as String,
                args[1] as Int
            )
            // A failed parse stays null through the safe calls.
            return parsed?.value()?.let { value ->
                if (Integer.compareUnsigned(value, IntField.unsigned(0xFF)) <= 0) {
                    ByteField.box(ByteField.toByte(value.toByte()))
                } else {
                    null
                }
            }
        }

        9 -> {
            val text = args[0] as String
            return (parseUnsignedInt(text) ?: ResultKt2.unused(text)).value()
        }

        10 -> {
            val text = args[0] as String
            return (parseUnsignedIntRadix(text, args[1] as Int) ?: ResultKt2.unused(text)).value()
        }

        11 -> {
            return parseUnsignedIntRadix(
                args[0] as String,
                10
            )
        }

        // Branches 12 and 16 do the actual digit loop, in 32 and 64 bits.
        12 -> return parseUInt2(args[0] as String, args[1] as Int)
        13 -> {
            val text = args[0] as String
            return (parseUnsignedLong(text) ?: ResultKt2.unused(text)).value()
        }

        14 -> {
            val text = args[0] as String
            return (parseWideRadix(text, args[1] as Int) ?: ResultKt2.unused(text)).value()
        }

        15 -> {
            return parseWideRadix(
                args[0] as String,
                10
            )
        }

        16 -> return parseUInt3(args[0] as String, args[1] as Int)
        17 -> {
            val text = args[0] as String
            return (parseRecord(text) ?: ResultKt2.unused(text)).value()
        }

        18 -> {
            val text = args[0] as String
            return (parseShortField(text, args[1] as Int) ?: ResultKt2.unused(text)).value()
        }

        19 -> {
            return parseShortField(
                args[0] as String,
                10
            )
        }

        20 -> {
            val parsed = parseUnsignedIntRadix(
                args[0] as String,
                args[1] as Int
            )
            return parsed?.value()?.let { value ->
                if (Integer.compareUnsigned(value, IntField.unsigned(0xFFFF)) <= 0) {
                    ShortField.box(ShortField.toShort(value.toShort()))
                } else {
                    null
                }
            }
        }

        else -> return null
    }
}

/**
 * Parses an unsigned 32-bit value digit by digit. It returns null on empty text, a bare or
 * non-plus sign, a character that is not a digit in the radix, or overflow.
 */
private fun parseUInt2(value: String, radix: Int): IntField? {
    CharJvmKt.checkRadix(radix)
    if (value.isEmpty()) {
        return null
    }

    // A first char below '0' can only be a sign. Only '+' followed by more text is skipped, so
    // "-5" and "+" both give null.
    val start = if (Objects2.compareChars(value[0], '0') < 0) {
        if (value.length == 1 || value[0] != '+') return null
        1
    } else {
        0
    }

    var result = 0
    val radixUInt = IntField.unsigned(radix)
    // Overflow bound, narrowed to the exact one only when first exceeded
    var cutlim = 119304647
    var index = start
    while (index < value.length) {
        val digit = CharJvmKt.digitOf(value[index], radix)
        if (digit < 0) return null
        // The first time result passes the preliminary bound, cutlim is narrowed to 0xFFFFFFFF
        // divided by the radix. In radix 10 that is 429496729, so a result equal to it may still
        // take one more digit.
        if (Integer.compareUnsigned(result, cutlim) > 0) {
            // Passing the narrowed bound means result times radix would exceed 32 bits.
            if (cutlim != 119304647) return null
            cutlim = Integer.divideUnsigned(-1, radixUInt)
            if (Integer.compareUnsigned(result, cutlim) > 0) return null
        }
        val next = IntField.unsigned(result * radixUInt)
        result = IntField.unsigned(next + IntField.unsigned(digit))
        // The add can still wrap: in radix 10 "4294967296" gives next 4294967290, and adding 6
        // wraps to 0, below next, so null is returned.
        if (Integer.compareUnsigned(result, next) < 0) return null
        index++
    }

    // The accumulated bits are wrapped as the unsigned result.
    return IntField.fromBits(result)
}

/**
 * Same algorithm as parseUInt2 over 64 bits, with the bound narrowed to 0xFFFFFFFFFFFFFFFF divided
 * by the radix.
 */
private fun parseUInt3(value: String, radix: Int): LongField? {
    CharJvmKt.checkRadix(radix)
    if (value.isEmpty()) {
        return null
    }

    val start = if (Objects2.compareChars(value[0], '0') < 0) {
        if (value.length == 1 || value[0] != '+') return null
        1
    } else {
        0
    }

    var result = 0L
    val radixULong = LongField.unsigned(radix.toLong())
    // Overflow bound, narrowed to the exact one only when first exceeded
    var cutlim = 512409557603043100L
    var index = start
    while (index < value.length) {
        val digit = CharJvmKt.digitOf(value[index], radix)
        if (digit < 0) return null
        if (java.lang.Long.compareUnsigned(result, cutlim) > 0) {
            if (cutlim != 512409557603043100L) return null
            cutlim = java.lang.Long.divideUnsigned(-1L, radixULong)
            if (java.lang.Long.compareUnsigned(result, cutlim) > 0) return null
        }
        val next = LongField.unsigned(result * radixULong)
        // The digit is widened as an unsigned 32-bit value before the 64-bit add.
        result = LongField.unsigned(next + LongField.unsigned(IntField.unsigned(digit).toLong() and 0xFFFFFFFFL))
        // Wraparound check as in the 32-bit version: "18446744073709551616" in radix 10 wraps to 0
        // on the last add and returns null.
        if (java.lang.Long.compareUnsigned(result, next) < 0) return null
        index++
    }

    return LongField.fromBits(result)
}

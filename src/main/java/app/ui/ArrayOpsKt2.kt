/*
 * Typed wrappers for filling, joining, sorting, copying and searching arrays all pass through one
 * switch, except toListWith, which calls ArrayOps.collectWith itself. Each wrapper sends a fixed
 * selector and its own arguments as a vararg to dispatch. dispatch reduces the selector modulo a
 * value mixed from a constant and BaseSeed, picks the matching case, casts the arguments back to
 * their types and calls ArrayOps or ArrayOpsJvm. Wrappers with a return type cast dispatch's Any?
 * result, and the others discard it. If the remainder matches no case, dispatch returns null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import java.util.Comparator

fun fillIntsZero(array: IntArray): Int? {
    // The nullable cast lets a null from dispatch pass through as null rather than throwing.
    return dispatch(194638, array) as Int?
}

fun appendWithSeparator(items: Array<Any?>, builder: StringBuilder, transform: SingleArgFunction) {
    // The joined text goes into builder, so this wrapper has no result to return.
    dispatch(566647, items, builder, transform)
}

fun decodeInto(separator: String, bytes: ByteArray, limit: Int, flags: Int): String? {
    return dispatch(427145, separator, bytes, limit, flags) as String?
}

fun copyFloatsWith(array: FloatArray): String? {
    return dispatch(201284, array) as String?
}

fun joinObjects(items: Array<Any?>, transform: SingleArgFunction): String? {
    return dispatch(234500, items, transform) as String?
}

/**
 * The receiver set goes first in the vararg, but the case that handles it passes the array to
 * ArrayOpsJvm first and the set second.
 */
fun Set<*>.toArrayOf(array: Array<Any?>): Array<Any?>? {
    return dispatch(21925, this, array) as Array<Any?>?
}

fun sortDoubleRange(array: DoubleArray, end: Int) {
    dispatch(560009, array, end)
}

fun sortFloatRangeAt(array: FloatArray, end: Int) {
    dispatch(334148, array, end)
}

fun sortIntRangeAt(array: IntArray, end: Int) {
    dispatch(68429, array, end)
}

fun sortLongRangeAt(array: LongArray, end: Int) {
    dispatch(486939, array, end)
}

fun sortDoubleRangeAt(array: DoubleArray, end: Int) {
    dispatch(599871, array, end)
}

fun sortFloatRangeAt2(array: FloatArray, end: Int) {
    dispatch(194649, array, end)
}

fun sortIntRangeAt2(array: IntArray, end: Int) {
    dispatch(486942, array, end)
}

fun sortLongRangeAt2(array: LongArray, end: Int) {
    dispatch(440442, array, end)
}

/**
 * T is erased at runtime, so dispatch casts the comparator to Comparator<Any?> and the array to
 * Array<Any?> before sorting.
 */
fun <T> sortWithComparator(array: Array<T>, comparator: Comparator<in T>, end: Int) {
    dispatch(380656, array, comparator, end)
}

fun indexOfFloatAt(array: FloatArray, value: Float): Int {
    // This cast is non-nullable, so dispatch must return an Int here; a null result makes the cast
    // throw.
    return dispatch(161439, array, value) as Int
}

fun copyChars(source: CharArray, destination: CharArray, offset: Int, start: Int, end: Int) {
    dispatch(387302, source, destination, offset, start, end)
}

fun copyDoubleRange(source: DoubleArray, destination: DoubleArray, offset: Int, start: Int, end: Int) {
    dispatch(114940, source, destination, offset, start, end)
}

fun copyFloatsAt(source: FloatArray, destination: FloatArray, offset: Int, start: Int, end: Int) {
    dispatch(400590, source, destination, offset, start, end)
}

fun copyIntsAt(source: IntArray, destination: IntArray, offset: Int, start: Int, end: Int) {
    dispatch(639739, source, destination, offset, start, end)
}

fun copyLongsAt(source: LongArray, destination: LongArray, offset: Int, start: Int, end: Int) {
    dispatch(194659, source, destination, offset, start, end)
}

fun copyShortsAt(source: ShortArray, destination: ShortArray, offset: Int, start: Int, end: Int) {
    dispatch(500238, source, destination, offset, start, end)
}

fun copyBytesAt(source: ByteArray, destination: ByteArray, start: Int, end: Int) {
    dispatch(633099, source, destination, start, end)
}

fun copyDoublesAt(source: DoubleArray, destination: DoubleArray, offset: Int) {
    dispatch(68445, source, destination, offset)
}

fun copyLongsAt2(source: LongArray, destination: LongArray, offset: Int) {
    dispatch(148162, source, destination, offset)
}

fun copyFloatsRange(source: FloatArray, destination: FloatArray, offset: Int, end: Int, flags: Int): FloatArray? {
    return dispatch(387311, source, destination, offset, end, flags) as FloatArray?
}

fun copyIntsRange(source: IntArray, destination: IntArray, offset: Int, end: Int, flags: Int): IntArray? {
    return dispatch(134878, source, destination, offset, end, flags) as IntArray?
}

fun copyObjectsRange(
    source: Array<Any?>,
    destination: Array<Any?>,
    offset: Int,
    end: Int,
    flags: Int,
): Array<Any?>? {
    return dispatch(287668, source, destination, offset, end, flags) as Array<Any?>?
}

fun indexOfFloatRange(array: FloatArray, end: Int): FloatArray? {
    return dispatch(174738, array, end) as FloatArray?
}

fun fillIntsAt(array: IntArray, value: Int, end: Int, flags: Int) {
    dispatch(593248, array, value, end, flags)
}

fun fillLongsAt(array: LongArray, value: Long) {
    dispatch(154811, array, value)
}

fun registerKeyAt(array: Array<Any?>, key: ThreadKey) {
    dispatch(320887, array, key)
}

fun toListWith(items: Array<Any?>, selector: ElementSelector): List<*> {
    // This wrapper calls ArrayOps directly and never goes through dispatch or its seed.
    return ArrayOps.collectWith(items, selector)
}

/**
 * Routes [selector] to an array operation chosen by its remainder modulo a seeded value.
 */
fun dispatch(selector: Int, vararg args: Any?): Any? {
    // Cases that only change arrays in place leave result null, so callers get null from those
    // cases as well as from unmatched selectors.
    var result: Any? = null
    // The divisor is a constant xor'd with BaseSeed.value(), so the matching case depends on that
    // seed; if the xor comes to zero, the remainder throws ArithmeticException.
    when (selector % (0x866613cd.toInt() xor BaseSeed.value())) {
        1991 -> result = ArrayOps.getOrNull(args[0] as IntArray, 0)
        1992 -> {
            val items = args[0] as Array<Any?>
            val builder = args[1] as StringBuilder
            val transform = args[2] as SingleArgFunction
            // Decodes the prefix and the postfix before joining.
            val prefixKey = (JoinSeed.value() xor 0x40a1).toShort()
            val prefixSeed = JoinSeed.value()
            // For any a and b, (a or b) and (a.inv() or b.inv()) equals a xor b, so the step is
            // the seed xor'd with a constant.
            val prefixStep = ((prefixSeed or 0x3a29) and (prefixSeed.inv() or 14889.inv())).toShort()
            // A string's char count is never less than its code-point count, so sizing the buffer
            // by length keeps every indexed write in range.
            val prefixChars = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixLength = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The decoded code point minus (key plus position) is the start value, and the
                // loop below then adds the step.
                var sum = codec.decode(codePoint) - (prefixKey + prefixLength)
                var carry = prefixStep.toInt()
                // Adds carry into sum without +: xor adds without carries and the shifted and
                // moves carries left. Example 5 plus 3: (6, carry 2), (4, carry 4), (0, carry 8),
                // (8, carry 0), giving 8.
                while (carry != 0) {
                    val bits = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = bits
                }
                prefixChars[prefixLength] = codec.encode(sum)
                // Because (a and 1) + (a or 1) equals a + 1, this is an increment. For example, 2
                // gives 0 + 3 = 3.
                prefixLength = (prefixLength and 1) + (prefixLength or 1)
            }
            // Only the first prefixLength slots are used, which is the number of code points read.
            val prefix = String(prefixChars, 0, prefixLength)
            val postfixSeed = TextSeed.value()
            // Both constants here are the same number, once as the complement of a negative
            // literal and once in hex. The result has a 1 in each bit where the seed and that
            // number agree, which is the complement of their xor.
            val postfixKey = (((-11599).inv() and postfixSeed) or (postfixSeed.inv() and 0x2d4e.inv())).toShort()
            val postfixChars = IntArray("".length)
            val postfixReader = CodePointReader("")
            var postfixLength = 0
            while (postfixReader.hasNext()) {
                val codePoint = postfixReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                // The carry loop sets shift to postfixKey plus the position, and that amount is
                // subtracted from each decoded code point.
                var shift = postfixKey.toInt()
                var carry = postfixLength
                while (carry != 0) {
                    val bits = shift xor carry
                    carry = (shift and carry) shl 1
                    shift = bits
                }
                postfixChars[postfixLength] = codec.encode(decoded - shift)
                var increment = 1
                // Adds 1 to postfixLength with the carry loop. For example, 3 becomes (2, carry
                // 2), then (0, carry 4), then 4.
                while (increment != 0) {
                    val bits = postfixLength xor increment
                    increment = (postfixLength and increment) shl 1
                    postfixLength = bits
                }
            }
            // The return value is not stored, so this case yields null, and its output exists only
            // in builder.
            ArrayOps.joinToDefault(items, builder, null, prefix, String(postfixChars, 0, postfixLength), 0, null,
                transform, 50, null)
        }
        1993 -> {
            val separator = args[0] as String
            val bytes = args[1] as ByteArray
            val limit = args[2] as Int
            val flags = args[3] as Int
            val prefixSeed = TextSeed.value()
            // The hex constant and -15716 are the same Int, so by the same identity the key is the
            // seed xor'd with it.
            val prefixKey = ((prefixSeed or 0xffffc29c.toInt()) and (prefixSeed.inv() or (-15716).inv())).toShort()
            val prefixChars = IntArray("".length)
            val prefixReader = CodePointReader("")
            var prefixLength = 0
            while (prefixReader.hasNext()) {
                val codePoint = prefixReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each output code point is (key xor position) plus the decoded code point. For
                // example, key 5 at position 3 adds 6.
                prefixChars[prefixLength] = codec.encode((prefixKey.toInt() xor prefixLength) + codec.decode(codePoint))
                var increment = 1
                while (increment != 0) {
                    val bits = prefixLength xor increment
                    increment = (prefixLength and increment) shl 1
                    prefixLength = bits
                }
            }
            val prefix = String(prefixChars, 0, prefixLength)
            val postfixSeed = SuffixSeed.value()
            // As in the join case, the key has a 1 in each bit where SuffixSeed's value and the
            // constant agree.
            val postfixKey = (((-4943).inv() and postfixSeed) or (postfixSeed.inv() and 0x134e.inv())).toShort()
            val postfixChars = IntArray("".length)
            val postfixReader = CodePointReader("")
            var postfixLength = 0
            while (postfixReader.hasNext()) {
                val codePoint = postfixReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                val decoded = codec.decode(codePoint)
                // Taking the position modulo the table size cycles through KeyTable.KEYS, so text
                // of any length stays in range.
                val tableKey = KeyTable.KEYS[postfixLength % KeyTable.KEYS.size].toInt()
                // Because (a and b) + (a or b) equals a + b, mixed is the key plus the position.
                val mixed = (postfixKey.toInt() and postfixLength) + (postfixKey.toInt() or postfixLength)
                postfixChars[postfixLength] =
                    codec.encode(decoded - ((mixed.inv() and tableKey.toInt()) or (tableKey.toInt().inv() and mixed)))
                postfixLength = (postfixLength and 1) + (postfixLength or 1)
            }
            // The bytes are joined with the caller's separator, limit and flags and the two
            // decoded strings, and the text is returned.
            result = ArrayOps.joinBytesDefault(bytes, separator, prefix, String(postfixChars, 0, postfixLength),
                limit, null, null, flags, null)
        }
        1994 -> {
            val values = args[0] as FloatArray
            val firstSeed = BaseSeed.value()
            val secondSeed = BaseSeed.value()
            // Both shorts passed to TextDecoder.decode are BaseSeed values xor'd with constants.
            // The decoded text becomes the separator for joining the floats.
            result = ArrayOps.joinFloatsDefault(values,
                TextDecoder.decode("", ((21814.inv() and firstSeed) or (firstSeed.inv() and 0x5536)).toShort(),
                    ((secondSeed or 0x61) and (secondSeed.inv() or 97.inv())).toShort()), null, null, 0, null, null,
                62, null)
        }
        1995 -> {
            val items = args[0] as Array<Any?>
            val transform = args[1] as SingleArgFunction
            val keySeed = SeparatorSeed.value()
            // As above, the key has a 1 in each bit where SeparatorSeed's value and the constant
            // agree, and the step is the seed xor'd with its constant.
            val key = (((-3711).inv() and keySeed) or (keySeed.inv() and 0xe7e.inv())).toShort()
            val stepSeed = SeparatorSeed.value()
            val step = ((stepSeed or 0xffffa804.toInt()) and (stepSeed.inv() or (-22524).inv())).toShort()
            val separatorChars = IntArray("#".length)
            val separatorReader = CodePointReader("#")
            var separatorLength = 0
            while (separatorReader.hasNext()) {
                val codePoint = separatorReader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                var addend = codec.decode(codePoint)
                val tableKey = KeyTable.KEYS[separatorLength % KeyTable.KEYS.size].toInt()
                // (k and k) + (k or k) is 2k, so the offset is twice the key plus the position
                // times the step.
                val offset = (key.toInt() and key.toInt()) + (key.toInt() or key.toInt()) + separatorLength * step
                // The offset is xor'd with the cycling table key, and the loop below then adds the
                // decoded code point.
                var sum = (offset.inv() and tableKey.toInt()) or (tableKey.toInt().inv() and offset)
                while (addend != 0) {
                    val bits = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = bits
                }
                separatorChars[separatorLength] = codec.encode(sum)
                var increment = 1
                while (increment != 0) {
                    val bits = separatorLength xor increment
                    increment = (separatorLength and increment) shl 1
                    separatorLength = bits
                }
            }
            result = ArrayOps.joinObjectsDefault(items, String(separatorChars, 0, separatorLength), null, null, 0,
                null, transform, 30, null)
        }
        1996 -> {
            val set = args[0] as Set<*>
            // The argument order is reversed from the wrapper's order: the array comes first and
            // the set second.
            result = ArrayOpsJvm.toArrayFrom(args[1] as Array<Any?>, set)
        }
        // The ascending sorts go to ArrayOpsJvm with a start of 0 and the caller's end.
        1997 -> ArrayOpsJvm.sortDoubles(args[0] as DoubleArray, 0, args[1] as Int)
        1998 -> ArrayOpsJvm.sortFloats(args[0] as FloatArray, 0, args[1] as Int)
        1999 -> ArrayOpsJvm.sortInts(args[0] as IntArray, 0, args[1] as Int)
        2000 -> ArrayOpsJvm.sortLongs(args[0] as LongArray, 0, args[1] as Int)
        // These cases use ArrayOps's sortDescending functions with the same 0-to-end bounds.
        2001 -> ArrayOps.sortDescendingDoubles(args[0] as DoubleArray, 0, args[1] as Int)
        2002 -> ArrayOps.sortDescendingFloats(args[0] as FloatArray, 0, args[1] as Int)
        2003 -> ArrayOps.sortDescendingInts(args[0] as IntArray, 0, args[1] as Int)
        2004 -> ArrayOps.sortDescendingLongs(args[0] as LongArray, 0, args[1] as Int)
        2005 -> ArrayOpsJvm.sortObjectsWith(args[0] as Array<Any?>, args[1] as Comparator<Any?>, 0, args[2] as Int)
        // Only the array and value come from the caller, and the trailing arguments are fixed.
        2007 -> result = ArrayOpsJvm.binarySearchFloatDefault(args[0] as FloatArray, args[1] as Float, 0, 0, 6, null)
        2008 -> {
            // All five arguments are passed in wrapper order: source, destination, offset, start,
            // end.
            ArrayOpsJvm.copyIntoChars(args[0] as CharArray, args[1] as CharArray, args[2] as Int, args[3] as Int,
                args[4] as Int)
        }
        2009 -> {
            ArrayOpsJvm.copyIntoDoubles(args[0] as DoubleArray, args[1] as DoubleArray, args[2] as Int,
                args[3] as Int, args[4] as Int)
        }
        2010 -> {
            ArrayOpsJvm.copyIntoFloats(args[0] as FloatArray, args[1] as FloatArray, args[2] as Int, args[3] as Int,
                args[4] as Int)
        }
        2011 -> {
            ArrayOpsJvm.copyIntoInts(args[0] as IntArray, args[1] as IntArray, args[2] as Int, args[3] as Int,
                args[4] as Int)
        }
        2012 -> {
            ArrayOpsJvm.copyIntoLongs(args[0] as LongArray, args[1] as LongArray, args[2] as Int, args[3] as Int,
                args[4] as Int)
        }
        2013 -> {
            ArrayOpsJvm.copyIntoShorts(args[0] as ShortArray, args[1] as ShortArray, args[2] as Int, args[3] as Int,
                args[4] as Int)
        }
        2014 -> {
            // The third argument is fixed at 0, followed by the caller's start and end.
            ArrayOpsJvm.copyIntoBytesDefault(args[0] as ByteArray, args[1] as ByteArray, 0, args[2] as Int,
                args[3] as Int, 2, null)
        }
        2015 -> {
            // Only the offset comes from the caller, and the two positions after it are fixed at
            // 0.
            ArrayOpsJvm.copyIntoDoublesDefault(args[0] as DoubleArray, args[1] as DoubleArray, args[2] as Int, 0, 0,
                12, null)
        }
        2016 -> {
            ArrayOpsJvm.copyIntoLongsDefault(args[0] as LongArray, args[1] as LongArray, args[2] as Int, 0, 0, 12,
                null)
        }
        // The copied array is returned so that copyFloatsRange can hand it back to its caller.
        2017 -> result = ArrayOpsJvm.copyIntoFloatsDefault(args[0] as FloatArray, args[1] as FloatArray,
            args[2] as Int, 0, args[3] as Int, args[4] as Int, null)
        2018 -> result = ArrayOpsJvm.copyIntoIntsDefault(args[0] as IntArray, args[1] as IntArray, args[2] as Int, 0,
            args[3] as Int, args[4] as Int, null)
        2019 -> result = ArrayOpsJvm.copyIntoObjectsDefault(args[0] as Array<Any?>, args[1] as Array<Any?>,
            args[2] as Int, 0, args[3] as Int, args[4] as Int, null)
        2020 -> result = ArrayOpsJvm.copyOfFloatRange(args[0] as FloatArray, 0, args[1] as Int)
        // The value is placed first, followed by 0 and the caller's end and flags.
        2021 -> ArrayOpsJvm.fillIntsDefault(args[0] as IntArray, args[1] as Int, 0, args[2] as Int, args[3] as Int,
            null)
        2022 -> ArrayOpsJvm.fillLongsDefault(args[0] as LongArray, args[1] as Long, 0, 0, 6, null)
        // A ThreadKey is used as the fill value for the object array.
        2023 -> ArrayOpsJvm.fillObjectsDefault(args[0] as Array<Any?>, args[1] as ThreadKey, 0, 0, 6, null)
        else -> return null
    }
    // This is reached only by a matched case, and cases that do not set result return null here.
    return result
}

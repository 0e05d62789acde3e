/*
 * Gathers array and string helpers behind one selector-driven dispatcher. Each top-level helper
 * forwards its arguments and a fixed selector to dispatch. Dispatch reduces the selector against a
 * divisor mixed from SlotStore.nextInt() and runs the matching case: a reflective array
 * allocation, a deep hash, a range check, a null-to-empty-array substitution, byte decoding or
 * collection conversion. Results come back as Any? and each helper casts them to its declared
 * return type. A slot with no case leaves the result null.
 */
package app.ui

import java.nio.charset.Charset
import java.util.Arrays

fun <T> collectionToArray(collection: Collection<T?>): Array<T> {
    return (dispatch(591234, collection) as Array<T>)
}

/**
 * Has no result to cast; it either returns or lets the exception thrown inside dispatch propagate.
 */
fun checkRange(index: Int, size: Int) {
    dispatch(352083, index, size)
}

fun <T> arraySize(array: Array<T?>?): Int {
    return (dispatch(365368, array) as Int)
}

fun <T> copyArray(array: Array<T?>?): Array<T?>? {
    return (dispatch(252439, array) as Array<T?>?)
}

fun <T> copyOf(array: Array<T?>, size: Int): Array<T?>? {
    return (dispatch(338795, array, size) as Array<T?>?)
}

fun decodeString(bytes: ByteArray, charset: Charset): String? {
    return (dispatch(19935, bytes, charset) as String?)
}

/**
 * The divisor is 0x866613cd xor SlotStore.nextInt() and is recomputed on each call, so the case a
 * selector reaches follows SlotStore's state. Each case reads args by position without checking
 * its length.
 */
fun dispatch(selector: Int, vararg args: Any?): Any? {
    var result: Any? = null

    when (selector % (0x866613cd.toInt() xor SlotStore.nextInt())) {
        2 -> {
            val source = args[0] as Array<Any?>?
            val intValue = args[1] as Int
            // Allocates with the source's runtime component type, so the element class survives
            // erasure. A null source fails at !!, and a negative length makes Array.newInstance
            // throw NegativeArraySizeException.
            var newArray = java.lang.reflect.Array.newInstance(source!!.javaClass.componentType, intValue)
            val nextInt = RandomSource2.nextInt()
            val id = ((nextInt or 0x4c1c) and (nextInt.inv() or 19484.inv())).toShort()
            val nextInt2 = RandomSource2.nextInt()
            val scale = ((22706.inv() and nextInt2) or (nextInt2.inv() and 0x58b2)).toShort()
            val decodeString = ""
            val chars = IntArray(decodeString.length)
            val keyCursor = PrimitiveAnnotations("")
            // Each code point is shifted down by (id and k) + (id or k), which equals id + k, and
            // then by scale; with id 6, k 3 and scale 1 the shift is 10.
            var ij = 0
            while (keyCursor.hasNext()) {
                val nextCodePoint = keyCursor.nextCodePoint()
                val forCodePoint = CharShifter.forCodePoint(nextCodePoint)
                chars[ij] = forCodePoint.charOf(forCodePoint.offsetOf(nextCodePoint) - ((id.toInt() and ij) + (id.toInt() or ij)) - scale.toInt())
                ij++
            }
            RuntimeChecks.checkNotNull(newArray, String(chars, 0, ij))
            result = newArray
        }
        3 -> {
            // Hashes nested arrays by content rather than identity; a null array hashes to 0.
            result = Arrays.deepHashCode(args[0] as Array<Any?>?)
        }
        4 -> {
            val intValue2 = args[0] as Int
            val intValue3 = args[1] as Int
            // Throws only when the first value is greater than the second; otherwise the case ends
            // with a null result.
            if (intValue2 > intValue3) {
                val nextInt3 = SeedGenerator.nextInt()
                val id2 = (((-32758).inv() and nextInt3) or (nextInt3.inv() and 0x7ff5.inv())).toShort()
                val decodeString2 = ""
                val chars2 = IntArray(decodeString2.length)
                val keyCursor2 = PrimitiveAnnotations("")
                var ij2 = 0
                while (keyCursor2.hasNext()) {
                    val nextCodePoint2 = keyCursor2.nextCodePoint()
                    val forCodePoint2 = CharShifter.forCodePoint(nextCodePoint2)
                    var carry = forCodePoint2.offsetOf(nextCodePoint2)
                    var sum = (id2.toInt() and ij2) + (id2.toInt() or ij2)
                    // Adds carry into sum without +: xor keeps the bits and and-shift moves the
                    // carries, until none remain. For 5 + 3 it passes through 6/2, 4/4 and 0/8 and
                    // ends at 8.
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    chars2[ij2] = forCodePoint2.charOf(sum)
                    var step = 1
                    // The same add-by-carry loop with step 1, so it advances ij2 by one.
                    while (step != 0) {
                        val partial = ij2 xor step
                        step = (ij2 and step) shl 1
                        ij2 = partial
                    }
                }
                // The message is built as text, first value, text, second value, text, in that
                // order.
                val append = StringBuilder(String(chars2, 0, ij2)).append(intValue2)
                val nextInt4 = SeedGenerator2.nextInt()
                val id3 = ((21685.inv() and nextInt4) or (nextInt4.inv() and 0x54b5)).toShort()
                val decodeString3 = ""
                val chars3 = IntArray(decodeString3.length)
                val keyCursor3 = PrimitiveAnnotations("")
                var ij3 = 0
                while (keyCursor3.hasNext()) {
                    val nextCodePoint3 = keyCursor3.nextCodePoint()
                    val forCodePoint3 = CharShifter.forCodePoint(nextCodePoint3)
                    val offsetOf2 = forCodePoint3.offsetOf(nextCodePoint3)
                    var doubled = id3.toInt()
                    var carry = id3.toInt()
                    while (carry != 0) {
                        val partial = doubled xor carry
                        carry = (doubled and carry) shl 1
                        doubled = partial
                    }
                    // doubled holds 2 * id3 and shift becomes 3 * id3 before ij3 is added, so with
                    // id3 4 and ij3 1 the offset drops by 13.
                    var shift = (doubled and id3.toInt()) + (doubled or id3.toInt())
                    var carry2 = ij3
                    while (carry2 != 0) {
                        val partial = shift xor carry2
                        carry2 = (shift and carry2) shl 1
                        shift = partial
                    }
                    chars3[ij3] = forCodePoint3.charOf(offsetOf2 - shift)
                    ij3++
                }
                val append2 = append.append(String(chars3, 0, ij3)).append(intValue3)
                // PairKeyDecoder gets two short keys, each derived from its own SeedSource value.
                val key1 = (SeedSource.nextInt() xor 0xffff9acd.toInt()).toShort()
                val nextInt5 = SeedSource.nextInt()
                val key2 = (((-13677).inv() and nextInt5) or (nextInt5.inv() and 0x356c.inv())).toShort()
                throw IndexOutOfBoundsException(append2.append(PairKeyDecoder.decode("", key1, key2)).toString())
            }
        }
        5 -> {
            // A non-null array passes through unchanged. For null, the case records an operation
            // with RuntimeChecks and returns a new empty array instead.
            result = args[0] as Array<Any?>?
            if (result == null) {
                val nextInt6 = SeedGenerator.nextInt()
                val id5 = (((-1231).inv() and nextInt6) or (nextInt6.inv() and 0x4ce.inv())).toShort()
                val nextInt7 = SeedGenerator.nextInt()
                val scale2 = (nextInt7 xor 0xffffcafc.toInt()).toShort()
                val decodeString5 = ""
                val chars5 = IntArray(decodeString5.length)
                val keyCursor5 = PrimitiveAnnotations("")
                var ij5 = 0
                while (keyCursor5.hasNext()) {
                    val nextCodePoint4 = keyCursor5.nextCodePoint()
                    val forCodePoint4 = CharShifter.forCodePoint(nextCodePoint4)
                    val offsetOf3 = forCodePoint4.offsetOf(nextCodePoint4)
                    var sum = id5.toInt()
                    var carry = ij5
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    val difference = offsetOf3 - sum
                    // Each offset drops by id5 + index and then gains scale2, since the and/or
                    // pair sums to difference + scale2.
                    chars5[ij5] = forCodePoint4.charOf((difference and scale2.toInt()) + (difference or scale2.toInt()))
                    ij5++
                }
                RuntimeChecks.markOperation(0, String(chars5, 0, ij5))
                result = arrayOf<Any?>()
            }
        }
        6 -> {
            // String's charset constructor replaces malformed or unmappable bytes rather than
            // throwing.
            result = String(args[0] as ByteArray, args[1] as Charset)
        }
        7 -> {
            val collection = args[0] as Collection<Any?>?
            val nextInt8 = SeedGenerator2.nextInt()
            val id6 = ((22656.inv() and nextInt8) or (nextInt8.inv() and 0x5880)).toShort()
            RuntimeChecks.markOperation(0, KeyDecoder.decode("", id6))
            // toTypedArray copies the elements into a new array sized to the collection; a null
            // collection fails at !!.
            result = collection!!.toTypedArray()
        }
    }
    return result
}

/*
 * Checks that an offset mapping between an original text and a transformed text stays in range,
 * and raises an error through ErrorReporter when it does not. createCheckedRange gets a ScopedKey
 * from the strategy, runs verify on it, and returns a copy whose mapper is wrapped in a
 * BoundedIntMapper holding both lengths. verify uses checkBounds for the forward direction and
 * checkIndex for the reverse direction. Both check functions build their failure message only
 * after the check fails.
 */
@file:Keep15

package app.ui

import kotlin.math.min

/**
 * Shared mapper that wraps IntMapper2.create() with both length bounds set to zero.
 */
val mapper: IntMapper2 = BoundedIntMapper(IntMapper2.create(), 0, 0)

fun checkBounds(index: Int, length: Int, forIndex: Int) {
    // The range is inclusive, so an index equal to length passes: with length 5, index 5 is
    // accepted while 6 or -1 raise.
    if (index !in 0..length) {
        // The message parts are decoded only when the check fails
        val salt = (SaltSource.value() xor 0xffffc53a.toInt()).toShort()
        // Each of the three loops below rebuilds one message part by shifting every code point by
        // an amount that depends on its position, then re-encoding it with the codec chosen for
        // that code point.
        val saltCodes = IntArray("".length)
        val saltReader = CodePointReader("")
        var saltCount = 0
        while (saltReader.hasMore()) {
            val codePoint = saltReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            saltCodes[saltCount] = codec.encode(codec.decode(codePoint) - (salt + salt + salt + saltCount))
            saltCount++
        }
        val first = String(saltCodes, 0, saltCount)
        val base = (KeySource.value() xor 0xffffdd3f.toInt()).toShort()
        val step = (KeySource.value() xor 0xffffe7c8.toInt()).toShort()
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyCount = 0
        while (keyReader.hasMore()) {
            val codePoint = keyReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            keyCodes[keyCount] = codec.encode(codec.decode(codePoint) - (keyCount * step xor base.toInt()))
            keyCount++
        }
        val second = String(keyCodes, 0, keyCount)
        val shift = (ShiftSource.value() xor 0x327).toShort()
        val offset = (ShiftSource.value() xor 0x27bd).toShort()
        val shiftCodes = IntArray("".length)
        val shiftReader = CodePointReader("")
        var shiftCount = 0
        while (shiftReader.hasMore()) {
            val codePoint = shiftReader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            shiftCodes[shiftCount] = codec.encode(codec.decode(codePoint) - (shift + shiftCount) + offset)
            shiftCount++
        }
        // The message combines forIndex, index and the three rebuilt parts, and ends with the
        // length and a closing bracket.
        ErrorReporter.raise(
            IndexMessages.builder(forIndex, index, String(shiftCodes, 0, shiftCount), first, second)
                .append(length).append(']').toString()
        )
    }
}

fun checkIndex(index: Int, length: Int, forIndex: Int) {
    if (index !in 0..length) {
        // The message parts are decoded only when the check fails
        val key = (KeySource.value() xor 0xffff87cb.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codes[count] = codec.encode(codec.decode(codePoint) - (key + count))
            count++
        }
        val first = String(codes, 0, count)
        val second = StringDecoder.decode("", (MaskSource.value() xor 0x63fd).toShort())
        ErrorReporter.raise(
            IndexMessages.builder(
                forIndex,
                index,
                TextDecoder.decode("", (ShiftSource.value() xor 0x7698).toShort()),
                first,
                second
            ).append(length).append(']').toString()
        )
    }
}

/**
 * Checks both directions: each original offset must map into 0..transformed length, and each
 * transformed offset must map back into 0..idx. Only the first maxIndex offsets are looped over,
 * plus the end offset. With idx 250 and maxIndex 100, map is checked for 0..99 and for 250, and
 * 100..249 are skipped.
 */
fun verify(key: ScopedKey, idx: Int, maxIndex: Int = 100) {
    val length = key.text().length
    for (i in 0 until min(idx, maxIndex)) {
        checkBounds(key.mapper().map(i), length, i)
    }
    checkBounds(key.mapper().map(idx), length, idx)
    for (i in 0 until min(length, maxIndex)) {
        checkIndex(key.mapper().at(i), idx, i)
    }
    // The end offset is checked on its own so that it is covered even when length exceeds
    // maxIndex.
    checkIndex(key.mapper().at(length), idx, length)
}

fun createCheckedRange(
    strategy: IconFactory17,
    text: AnnotatedString
): ScopedKey {
    val key = strategy.createFactory(text)
    verify(key, text.length)
    // The returned mapper is bounded by the original length and the transformed text's length, the
    // same pair verify has just checked.
    return ScopedKey(key.text(), BoundedIntMapper(key.mapper(), text.length, key.text().length))
}

fun checkBoundsForward(
    index: Int,
    length: Int,
    forIndex: Int
) = checkBounds(index, length, forIndex)

fun checkIndexForward(
    index: Int,
    length: Int,
    forIndex: Int
) = checkIndex(index, length, forIndex)

/*
 * Builds ListHolder instances from a backing array and a size, and checks list indices, throwing
 * with a composed message when a check fails. The builders differ only in how the array is made:
 * empty with a given or fixed capacity and size 0, filled by an initializer, or taken straight
 * from the vararg array. The first three builders pass generated text to Objects2.check before
 * allocating. The checks test conditions in a fixed order and hand off to one thrower each; every
 * thrower returns Nothing.
 */
package app.ui

/**
 * Allocates capacity null slots and reports size 0, so the holder starts empty with room for
 * capacity elements. A negative capacity makes arrayOfNulls throw NegativeArraySizeException.
 */
internal inline fun <reified T> createBuilder(capacity: Int = 16): ListHolder<T> {
    val seed = (-18230 xor Seeds.nextValue()).toShort()
    // Decode the obfuscated string
    val decoded = IntArray("".length)
    val reader = CodePointReader("")
    var position = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val decoder = CharDecoder.forCodePoint(codePoint)
        decoded[position] = decoder.charOf(decoder.offsetOf(codePoint) - (StringCrypt.keys[position % StringCrypt.keys.size].toInt() xor seed + position))
        position++
    }
    // The text built above is passed with 0 to Objects2.check before any storage exists.
    Objects2.check(0, String(decoded, 0, position))
    val payload = arrayOfNulls<Any?>(capacity)
    return ListHolder(payload, 0)
}

/**
 * Calls initializer once per index in ascending order and stores each result at that index. For
 * size 3, the holder holds initializer(0), initializer(1) and initializer(2) with size 3. Size 0
 * yields an empty holder.
 */
internal inline fun <reified T> generateList(size: Int, crossinline initializer: (Int) -> T): ListHolder<T> {
    val seed = (11126 xor RandomSource2.nextValue()).toShort()
    val key = (24149 xor RandomSource2.nextValue()).toShort()
    // Decode the obfuscated string
    val decoded = IntArray("".length)
    val reader = CodePointReader("")
    var position = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val decoder = CharDecoder.forCodePoint(codePoint)
        decoded[position] = decoder.charOf(seed + position + decoder.offsetOf(codePoint) - key)
        position++
    }
    val source = String(decoded, 0, position)
    val count = size
    
    var index = 0
    // The check runs before initializer is ever called.
    Objects2.check(0, source)
    
    val storage = arrayOfNulls<Any?>(count)
    
    while (index < count) {
        storage[index] = initializer(index)
        index++
    }
    
    return ListHolder(storage, count)
}

/**
 * Same result as createBuilder with its capacity fixed at 16.
 */
internal inline fun <reified T> emptyHolder(): ListHolder<T> {
    val seed = (21067 xor SlotStore.nextValue()).toShort()
    // Decode the obfuscated string
    val decoded = IntArray("".length)
    val reader = CodePointReader("")
    var position = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val decoder = CharDecoder.forCodePoint(codePoint)
        decoded[position] = decoder.charOf(decoder.offsetOf(codePoint) - (seed + seed + position))
        position++
    }
    Objects2.check(0, String(decoded, 0, position))
    val payload = arrayOfNulls<Any?>(16)
    return ListHolder(payload, 0)
}

/**
 * The holder uses the vararg array itself as storage and its length as the size; no new array is
 * allocated here.
 */
internal inline fun <reified T> wrap(vararg elements: T): ListHolder<T> {
    return ListHolder(elements, elements.size)
}

/**
 * End is exclusive. With size 5 and start 2, an end of 5 passes and an end of 6 throws. Tests run
 * in order, so start -1 with end -3 reports the start-greater-than-end case rather than the
 * negative start.
 */
internal fun checkRange(source: List<*>, start: Int, end: Int) {
    val listSize = source.size
    when {
        // throwIllegalArgument receives start and end in its parameters named end and listSize.
        start > end -> throwIllegalArgument(start, end)
        start < 0 -> throwNegativeIndex(start)
        end > listSize -> throwIndexOutOfBounds(end, listSize)
    }
}

/**
 * Only 0 through size-1 is accepted. For size 3, both index 3 and index -1 reach
 * throwSizeOutOfBounds.
 */
internal fun checkElementIndex(source: List<*>, index: Int) {
    val listSize = source.size
    when (index) {
        in 0 until listSize -> return // Valid
        else -> throwSizeOutOfBounds(index, listSize)
    }
}

/**
 * The message joins generated text, end, more generated text, listSize and a closing parenthesis.
 */
internal fun throwIndexOutOfBounds(end: Int, listSize: Int): Nothing =
    throw IndexOutOfBoundsException(
        TextCipher.decodeShifted("", (-11338 xor Seeds.nextValue()).toShort()) + end + TextDecoder.decode("", (12470 xor RandomSource2.nextValue()).toShort(), (11428 xor RandomSource2.nextValue()).toShort()) + listSize + ')'
    )

/**
 * The message is built in three steps: a generated prefix, then end, a separator and listSize,
 * then the text produced by the loop below, which is appended last.
 */
internal fun throwIllegalArgument(end: Int, listSize: Int): Nothing {
    val prefix = TextCipher.decodeMixed("", (6674 xor RandomSource2.nextValue()).toShort(), (23421 xor RandomSource2.nextValue()).toShort())
    val builder = StringBuilder(prefix).append(end)
        .append(TextUnmasker.decode("", (-12162 xor Constants.nextValue()).toShort())).append(listSize)
    val key = (-14546 xor PcgRandom.nextValue()).toShort()
    // Decode the obfuscated string
    val decoded = IntArray("".length)
    val reader = CodePointReader("")
    var position = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val decoder = CharDecoder.forCodePoint(codePoint)
        decoded[position] = decoder.charOf(decoder.offsetOf(codePoint) - (key + key + key + position))
        position++
    }
    val message = builder.append(String(decoded, 0, position)).toString()
    throw IllegalArgumentException(message)
}

internal fun throwNegativeIndex(start: Int): Nothing {
    val seed = (-26598 xor Constants.nextValue()).toShort()
    // Decode the obfuscated string
    val decoded = IntArray("".length)
    val reader = CodePointReader("")
    var position = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val decoder = CharDecoder.forCodePoint(codePoint)
        decoded[position] = decoder.charOf((StringCrypt.keys[position % StringCrypt.keys.size].toInt() xor seed + seed + position) + decoder.offsetOf(codePoint))
        position++
    }
    // StringConcat.wrap combines start with two generated texts into the message.
    val message = StringConcat.wrap(start, String(decoded, 0, position),
        NoteDecoder.decode("", (17613 xor RandomSource2.nextValue()).toShort(), (26069 xor RandomSource2.nextValue()).toShort()))
    throw IndexOutOfBoundsException(message)
}

internal fun throwSizeOutOfBounds(end: Int, listSize: Int): Nothing =
    throw IndexOutOfBoundsException(
        MessageDecoder.decode("", (4713 xor SlotStore.nextValue()).toShort()) + end + TextUnmasker.decodeWithKey("", (-1720 xor Constants.nextValue()).toShort()) + listSize + LabelDecoder.decode("", (-15918 xor Seeds.nextValue()).toShort(), (-14379 xor Seeds.nextValue()).toShort())
    )

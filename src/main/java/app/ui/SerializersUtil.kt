/*
 * Adds ElementDecoder extensions that each pass a fixed integer tag and their arguments to the
 * top-level dispatch, which picks a branch from the tag's remainder modulo a run-time divisor from
 * SlotStore.slot0(). Branches return fixed values, decode an element, or, when a non-null marker
 * is given, build a message from code points and throw UnsupportedOperationException. A remainder
 * without a branch returns null, which makes the non-null casts in isNullable and elementCount
 * throw.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
val ElementDecoder.isNullable: Boolean
    get() = dispatch(498228, this) as Boolean

fun ElementDecoder.elementCount(descriptor: SerialDescriptor): Int =
    dispatch(205934, this, descriptor) as Int

/**
 * The branches read these arguments by position: args[0] is the receiver, args[5] the mode mask
 * and args[6] the marker.
 */
fun ElementDecoder.encodeWithDefaults(
    descriptor: SerialDescriptor,
    index: Int,
    decoder: DeserializationStrategy<Any?>,
    previousValue: Any?,
    mode: Int,
    marker: Any?
): Any? = dispatch(372012, this, descriptor, index, decoder, previousValue, mode, marker)

fun ElementDecoder.encodeWithDefaultsAlt(
    descriptor: SerialDescriptor,
    index: Int,
    decoder: DeserializationStrategy<Any?>,
    previousValue: Any?,
    mode: Int,
    marker: Any?
): Any? = dispatch(179363, this, descriptor, index, decoder, previousValue, mode, marker)

@Suppress("UNCHECKED_CAST")
fun dispatch(tag: Int, vararg args: Any?): Any? {
    val key = tag

    when (key % (SlotStore.slot0() xor 0x866613cd.toInt())) {
        1 -> {
            val self = args[0] as ElementDecoder
            val descriptor = args[1] as SerialDescriptor
            return -1
        }
        2 -> {
            val self = args[0] as ElementDecoder
            val descriptor = args[1] as SerialDescriptor
            val index = args[2] as Int
            val decoder = args[3] as DeserializationStrategy<Any?>
            val previousValue = args[4]
            val mode = args[5] as Int
            // Only a null marker leads to decoding; for example mode 9 gives 9 and 8 = 8, so null
            // replaces previousValue, while mode 1 gives 0 and passes it through.
            if (args[6] == null) {
                // Mask bit 8 means no previous value was supplied.
                return self.decodeElement(
                    descriptor, index, decoder,
                    if ((mode and 8) != 0) null else previousValue
                )
            }
            val first = (CipherSeed.value() xor 0xffffcfaa.toInt()).toShort()
            val second = (CipherSeed.value() xor 0xffffd3c8.toInt()).toShort()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            // Rebuilds the message text one code point at a time.
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                // Each output code point is the input value plus first, second and its own index,
                // converted back through the same CharCodec; codes is sized by the encoded length,
                // which bounds count because every code point takes at least one char.
                codes[count] = codec.fromValue(first + count + value + second)
                count++
            }
            throw UnsupportedOperationException(String(codes, 0, count))
        }
        3 -> {
            val self = args[0] as ElementDecoder
            return false
        }
        4 -> {
            val self = args[0] as ElementDecoder
            val descriptor = args[1] as SerialDescriptor
            val index = args[2] as Int
            val decoder = args[3] as DeserializationStrategy<Any?>
            val previousValue = args[4]
            val mode = args[5] as Int
            if (args[6] == null) {
                // Mask bit 8 means no previous value was supplied.
                return self.decodeNullableElement(
                    descriptor, index, decoder,
                    if ((mode and 8) != 0) null else previousValue
                )
            }
            val seed = (MaskSeed.value() xor 0x40b6).toShort()
            val encoded = ""
            val codes = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            // Rebuilds the message text one code point at a time.
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                val value = codec.toValue(codePoint)
                val mask = KeyTable.values[count % KeyTable.values.size]
                // The mask cycles through KeyTable.values by index, so index 5 with 3 entries uses
                // entry 2, and is XORed with twice the seed plus the index before the input value
                // is added.
                codes[count] = codec.fromValue((mask.toInt() xor (seed + seed + count)) + value)
                count++
            }
            throw UnsupportedOperationException(String(codes, 0, count))
        }
        else -> return null
    }
}

/*
 * Declares a decoder that reads the elements of a structure described by a SerialDescriptor, one
 * typed call per element index. Each typed decode takes the descriptor together with the element
 * index, so one decoder can serve any element of any described structure. decodeElementIndex and
 * decodeCount take only the descriptor and report on the structure as a whole, and endStructure
 * takes the descriptor to close it. The companion constants are negative, so they can never be
 * confused with a real element index, which starts at zero.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

public interface ElementDecoder {
    public fun serializersModule(): SerializersModule

    /**
     * Routes a call by its numeric code.
     */
    public fun decodeDispatch(code: Int, vararg args: Any?): Any?

    public fun decodeCount(descriptor: SerialDescriptor): Int

    public fun decodeBoolean(descriptor: SerialDescriptor, index: Int): Boolean

    public fun decodeByte(descriptor: SerialDescriptor, index: Int): Byte

    /**
     * Decodes a short value for an element at the given [index] in the given [descriptor].
     */
    public fun decodeShort(descriptor: SerialDescriptor, index: Int): Short

    public fun decodeChar(descriptor: SerialDescriptor, index: Int): Char
    public fun decodeInlineInput(descriptor: SerialDescriptor, index: Int): Input
    public fun decodeInlineBoolean(descriptor: SerialDescriptor, index: Int): Int
    /**
     * Returns an element index, which is zero or more, or one of the negative companion constants.
     */
    public fun decodeElementIndex(descriptor: SerialDescriptor): Int
    public fun decodeLong(descriptor: SerialDescriptor, index: Int): Long
    public fun decodeFloat(descriptor: SerialDescriptor, index: Int): Float
    public fun decodeDouble(descriptor: SerialDescriptor, index: Int): Double
    public fun decodeString(descriptor: SerialDescriptor, index: Int): String
    public fun endStructure(descriptor: SerialDescriptor)
    @ExperimentalSerializationApi
    public fun <T> decodeNullableSerializableValue(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<out T>, previousValue: T): T
    public fun <T> decodeNullableValue(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<out T>, previousValue: T): T

    @ExperimentalSerializationApi
    public fun decodeSequentially(): Boolean

    public companion object {
        /**
         * Both constants are negative so they stay apart from valid indices, and from each other.
         */
        public const val UNKNOWN_NAME: Int = -3
        public const val DECODE_DONE: Int = -1
    }
}

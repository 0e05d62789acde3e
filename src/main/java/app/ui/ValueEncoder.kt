/*
 * Declares the calls a format implements to write values: one method per primitive type and
 * String, null markers, and serializer-driven values. Entry points return a CompositeEncoder for
 * structures and collections.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

/**
 * Encodes primitive values, strings and serializable values.
 */
public interface ValueEncoder {
    public fun serializersModule(): SerializersModule

    public fun encodeByte(value: Byte)

    public fun encodeShort(value: Short)

    public fun encodeChar(value: Char)

    public fun encodeInt(value: Int)

    public fun encodeLong(value: Long)

    public fun encodeFloat(value: Float)

    public fun encodeDouble(value: Double)

    public fun encodeBoolean(value: Boolean)

    public fun encodeString(value: String)

    public fun encodeInline(descriptor: SerialDescriptor): ValueEncoder

    /**
     * encodeNotNullMark and encodeNull let a format record whether a nullable value is present
     * before it is written.
     */
    @ExperimentalSerializationApi
    public fun encodeNotNullMark()

    @ExperimentalSerializationApi
    public fun encodeNull()

    public fun <T> encodeSerializableValue(serializer: KDeserializer<in T>, value: T)

    @ExperimentalSerializationApi
    public fun <T : Any> encodeNullableSerializableValue(serializer: KDeserializer<in T>, value: T?)

    /**
     * Unlike beginCollection, this entry point also receives an index alongside the descriptor.
     */
    public fun beginStructure(descriptor: SerialDescriptor, index: Int): CompositeEncoder

    public fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder

    public fun encodeElement(descriptor: SerialDescriptor, index: Int)
    /**
     * Tag-keyed entry point whose tags and results are defined by implementations.
     */
    public fun encodeAny(tag: Int, vararg args: Any): Any?
}

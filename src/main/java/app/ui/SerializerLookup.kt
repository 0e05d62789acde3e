@file:JvmName("SerializerLookup")

package app.ui

import kotlinx.serialization.InternalSerializationApi

/**
 * Looks up the deserializer registered under [className], throwing if there is none.
 */
@InternalSerializationApi
public fun <T : Any> BaseSerializer<T>.findDeserializer(
    decoder: ValueDecoder,
    className: String?,
): KDeserializer<T> =
    findPolymorphicDecoder(decoder, className)
        ?: ErrorThrower4.throwSubtypeNotRegistered(className, baseClassName)

/**
 * Looks up the serializer registered for the runtime class of [value], throwing if there is none.
 */
@InternalSerializationApi
public fun <T : Any> BaseSerializer<T>.findSerializer(
    encoder: ValueEncoder,
    value: T,
): KSerializingStrategy<T> =
    findPolymorphicEncoder(encoder, value)
        ?: ErrorThrower4.throwClassNotRegistered(value::class, baseClassName)

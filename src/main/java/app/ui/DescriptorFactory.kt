package app.ui

import kotlinx.serialization.InternalSerializationApi

/**
 * Creates a descriptor named [name] backed by the given [serializer].
 */
@InternalSerializationApi
fun <T> createDescriptor(
    name: String,
    serializer: ElementSerializer<T>
): TypeDescriptor = DescriptorFactoryImpl(name, SerializerWrapper(serializer))

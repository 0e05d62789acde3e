package app.ui

import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
abstract class DescriptorNamer : ValueSink2() {
    open fun elementNameAt(descriptor: SerialDescriptor, index: Int): String =
        descriptor.getElementName(index)

    override fun elementName(descriptor: SerialDescriptor, index: Int): Any = descriptor.nameOf(index)

    // Joins a parent and child name with a dot, unless the parent is empty.
    open fun String.nameOf(other: String): String = if (isEmpty()) other else "$this.$other"

    fun nested(name: String): String = (prefix() as String? ?: "").nameOf(name)

    fun SerialDescriptor.nameOf(index: Int): String = nested(elementNameAt(this, index))
}

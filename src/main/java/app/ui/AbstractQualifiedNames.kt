/*
 * Builds dotted, qualified element names: the name at an index is the descriptor's element name
 * joined to the current tag. renderNames concatenates the tag stack with no separator.
 */
package app.ui

import kotlinx.serialization.InternalSerializationApi

@InternalSerializationApi
abstract class AbstractQualifiedNames : BaseNames() {
    final override fun nameAt(descriptor: Descriptor, index: Int): String =
        nestedName(elementName(descriptor, index))

    open fun elementName(descriptor: Descriptor, index: Int): String = descriptor.getElementName(index)

    fun nestedName(childName: String): String {
        val parentName = currentTagOrNull() as String?
        return composeName(parentName ?: "", childName)
    }

    open fun composeName(parentName: String, childName: String): String {
        // Parent "user" with child "id" gives "user.id". A null or empty parent gives just "id".
        if (parentName.length == 0) return childName
        return "$parentName.$childName"
    }

    fun renderNames(): String {
        if (tagStack().isEmpty()) return ""
        return tagStack().joinToString(separator = "", prefix = "")
    }

    abstract override fun sizeOf(descriptor: Descriptor): Int
}

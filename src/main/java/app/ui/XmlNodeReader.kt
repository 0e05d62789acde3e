/*
 * Wraps a DOM node in a TextNodeHolder whose flag is always FlagSet.READER_TYPE; the constructor
 * passes both arguments straight to the parent and declares the reflection exceptions it may
 * throw.
 */
package app.ui

import org.w3c.dom.Node

class XmlNodeReader @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
) constructor(
    document: Node,
    authority: Boolean,
) : TextNodeHolder(
    document,
    authority
) {
    /**
     * Fixed at construction, so readFlag returns the same value for every instance.
     */
    private val type: Int = FlagSet.READER_TYPE

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun readFlag(): Int = type

}

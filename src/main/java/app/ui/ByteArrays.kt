/*
 * Builds byte arrays from an index-based initializer, or returns the given bytes as an array.
 */
package app.ui

object ByteArrays {

    inline fun build(size: Int, init: (Int) -> ByteField): ByteArray =
        ByteSequence.fromArray(ByteArray(size) { index -> init(index).toByte() })

    fun copyOf(vararg bytes: Byte): ByteArray = bytes
}

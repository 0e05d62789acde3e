/*
 * Steps once through a byte array, wrapping each byte in ByteValue; next past the end throws with
 * the index.
 */
package app.ui

import java.util.NoSuchElementException

class ByteArrayIterator(private val bytes: ByteArray) :
    Iterator<ByteValue>, IndexedCollection {

    private var index = 0
    override fun hasNext(): Boolean = index < bytes.size
    override fun next(): ByteValue = if (index >= bytes.size) {
        throw NoSuchElementException("$index")
    } else {
        ByteValue(bytes[index++])
    }
}

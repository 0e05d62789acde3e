/*
 * Loads a value of type T from a file through an ObjectSerializer, falling back to the
 * serializer's default when the file is absent. An atomic closed flag gates loading: close sets
 * it, and load checks it first and throws IllegalStateException once it is set.
 */
package app.ui

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileSource2<T>(val file: File, val serializer: ObjectSerializer<T>) : Flow2<T> {

    private val closed = AtomicBoolean(false)

    override suspend fun load(): T {
        throwIfClosed()

        try {

            FileInputStream(file).use {
                return serializer.readFrom(it)
            }
        } catch (e: FileNotFoundException) {
            if (file.exists()) {
                FileInputStream(file).use {
                    return serializer.readFrom(it)
                }
            } else {
                // A missing file yields the default instead of an error.
                return serializer.defaultValue()
            }
        }
    }

    override fun close() {
        closed.set(true)
    }

    fun throwIfClosed() {
        if (closed.get()) {
            // The exception message is decoded from an encoded string at runtime.
            val key = (KeySource.value() xor 0x3dbc).toShort()
            val step = (KeySource.value() xor 0x3bd5).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + step)
                count++
            }
            throw IllegalStateException(String(codePoints, 0, count))
        }
    }
}

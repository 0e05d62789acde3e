/*
 * Contract that reads a T from a ByteSource2, supplies a T directly, and writes a T to a
 * ByteSink2.
 */
package app.ui

interface Source4<T> {
    suspend fun resolve(byteSource2: ByteSource2): T

    fun value(): T

    suspend fun write(value: T, byteSink: ByteSink2)
}

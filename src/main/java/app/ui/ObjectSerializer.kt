package app.ui

import java.io.InputStream
import java.io.OutputStream

/**
 * Interface for serializing and deserializing objects to and from streams.
 * @param T the type of object being serialized
 */
interface ObjectSerializer<T> {
    /** Returns the default value. */
    fun getDefault(): T
    
    /** Deserializes an object from the given input stream. */
    suspend fun deserialize(input: InputStream): T
    
    /** Serializes an object to the given output stream. */
    suspend fun serialize(value: T, output: OutputStream)
}

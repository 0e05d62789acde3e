/*
 * Copies float and short data into direct, native-order buffers, taken either from BufferTables by
 * index or from a given array, and can lay out a four-vertex textured quad.
 */
package app.ui

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * Builds direct, native-ordered NIO buffers
 */
class BufferFactory {

    fun floatBuffer(index: Int): FloatBuffer {
        // An index outside the table throws instead of returning a buffer.
        return floatBufferOf(BufferTables.floatArrays()[index])
    }

    fun shortBuffer(index: Int): ShortBuffer {
        return shortBufferOf(BufferTables.shortArrays()[index])
    }

    fun shortBufferOf(vertices: ShortArray): ShortBuffer {
        // Each short takes 2 bytes, so 6 shorts allocate 12 bytes.
        return ByteBuffer.allocateDirect(vertices.size * 2).let { byteBuffer ->
            byteBuffer.order(ByteOrder.nativeOrder())
            byteBuffer.asShortBuffer().also {
                it.put(vertices)
                // put advances the position to the end, so it is reset to 0 to let readers start
                // at the first element.
                it.position(0)
            }
        }
    }

    /**
     * Returns a buffer with zero capacity.
     */
    fun emptyShortBuffer(): ShortBuffer {
        val vertices = ShortArray(0)
        return shortBufferOf(vertices)
    }

    /**
     * Gives four vertices of X, Y, U, V in the order bottom-left, top-left, top-right,
     * bottom-right. isExternalOes flips V, so the top edge gets V 0 instead of 1.
     */
    fun quadBuffer(
        left: Float, top: Float, right: Float, bottom: Float,
        isExternalOes: Boolean
    ): FloatBuffer {
        return floatBufferOf(
            floatArrayOf(
                // X, Y, U, V
                left, bottom, 0f, if (isExternalOes) 1f else 0f,  // Bottom-left
                left, top, 0f, if (isExternalOes) 0f else 1f,  // Top-left
                right, top, 1f, if (isExternalOes) 0f else 1f,  // Top-right
                right, bottom, 1f, if (isExternalOes) 1f else 0f   // Bottom-right
            )
        )
    }

    private fun floatBufferOf(vertices: FloatArray): FloatBuffer {
        // Each float takes 4 bytes, so the 16-float quad allocates 64 bytes.
        return ByteBuffer.allocateDirect(vertices.size * 4).let { byteBuffer ->
            byteBuffer.order(ByteOrder.nativeOrder())
            byteBuffer.asFloatBuffer().also {
                it.put(vertices)
                it.position(0)
            }
        }
    }
}

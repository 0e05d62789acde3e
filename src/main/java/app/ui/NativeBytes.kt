/*
 * Reads a byte array from a NativeObject through LazyByteBufferView.bytesOf, using integer-coded
 * dispatch methods. readBytesOf goes to the static dispatch, which on remainder 3 calls readBytes.
 * readBytes goes to dispatch4, which on remainder 4 calls bytesOf. Any other remainder returns
 * null.
 */
package app.ui

import com.weltatro.cava.LazyByteBufferView
import com.weltatro.cava.NativeObject

class NativeBytes {
    companion object {
        @JvmStatic
        fun dispatch(code: Int, vararg args: Any?): Any? {
            // The divisor comes from SeedGenerator.seedValue at run time, so a case runs only when
            // the remainder matches it.
            when (code % (0x866613cd.toInt() xor SeedGenerator.seedValue())) {
                3 -> return (args[0] as NativeBytes).readBytes(args[1] as NativeObject)
            }
            return null
        }

        @JvmStatic
        fun readBytesOf(instance: NativeBytes, nativeObject: NativeObject): ByteArray? {
            return dispatch(19932, instance, nativeObject) as ByteArray?
        }
    }

    private fun dispatch4(code: Int, vararg args: Any?): Any? {
        when (code % (0x866613cd.toInt() xor SeedGenerator.seedValue())) {
            4 -> return LazyByteBufferView.bytesOf(args[0] as NativeObject)
        }
        return null
    }

    private fun readBytes(nativeObject: NativeObject): ByteArray? {
        return dispatch4(637732, nativeObject) as ByteArray?
    }

    /**
     * Passes any code and arguments to dispatch4, so callers outside the class can reach bytesOf
     * the same way.
     */
    fun target(code: Int, vararg args: Any?): Any? {
        return dispatch4(code, *args)
    }
}

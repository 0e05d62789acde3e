/*
 * Exposes a fixed Int field, Default, and six methods that return the same Int; none of them reads
 * its arguments or keeps state.
 */
package app.ui

class Random2 {
    companion object {
        @JvmField val Default: Int = -2040133058
        @JvmStatic fun readBytesOf(vararg a: Any?): Int = -2040133058
        @JvmStatic fun readBytesWith(vararg a: Any?): Int = -2040133058
        @JvmStatic fun readBytes(vararg a: Any?): Int = -2040133058
        @JvmStatic fun readUInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun readULong(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

/*
 * Four one-element Int arrays hold the same constant that value returns. The arrays are exposed as
 * JVM fields whose element can be overwritten.
 */
package app.ui

class ShiftTable {
    companion object {
        @JvmField val SHIFTS = intArrayOf(-2040133058)
        @JvmField val VALUES = intArrayOf(-2040133058)
        @JvmField val shifts = intArrayOf(-2040133058)
        @JvmField val values = intArrayOf(-2040133058)
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

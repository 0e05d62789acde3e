/*
 * current yields a fixed integer; the vararg parameters are never read.
 */
package app.ui

class DecodeKeyQuaternary {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}

/*
 * value returns a fixed integer and never reads its arguments.
 */
package app.ui

class CodecSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

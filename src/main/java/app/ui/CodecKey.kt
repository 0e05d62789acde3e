/*
 * value always yields one constant integer and leaves its arguments unused.
 */
package app.ui

class CodecKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

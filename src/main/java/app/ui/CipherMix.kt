/*
 * value returns a fixed integer; arguments of any type and count are accepted but unused.
 */
package app.ui

class CipherMix {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * Ignores its arguments and returns the same fixed Int.
 */
package app.ui

class SuffixKeySeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

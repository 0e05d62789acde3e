/*
 * value returns a single constant integer for any call.
 */
package app.ui

class CoverageKeys {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * value returns one hard-coded integer regardless of input.
 */
package app.ui

class ErrorSeedSource {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

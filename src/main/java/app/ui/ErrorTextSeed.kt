/*
 * value always returns one fixed integer, ignoring its arguments.
 */
package app.ui

class ErrorTextSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

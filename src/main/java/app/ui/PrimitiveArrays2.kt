/*
 * Ignores its arguments and always returns one fixed Int value.
 */
package app.ui

class PrimitiveArrays2 {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

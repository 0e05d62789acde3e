/*
 * seed returns a fixed integer regardless of its arguments.
 */
package app.ui

class FieldSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

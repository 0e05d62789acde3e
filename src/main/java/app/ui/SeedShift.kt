/*
 * value() yields one fixed Int regardless of the arguments passed.
 */
package app.ui

class SeedShift {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * value() returns one fixed Int for any arguments, including none.
 */
package app.ui

class SeedPad {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * Returns one fixed Int, the same for any arguments or none.
 */
package app.ui

class RectNameSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * current and value return the same fixed Int, and arguments are ignored.
 */
package app.ui

class StaticSeed {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * seedValue, seed and value return one fixed Int, independent of any arguments.
 */
package app.ui

class ShortSeed {
    companion object {
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * currentKey(), seed(), slot1() and value() give the same fixed Int for any arguments.
 */
package app.ui

class SeedRegistry {
    companion object {
        @JvmStatic fun currentKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * current(), get() and key() return the same fixed Int for any arguments.
 */
package app.ui

class SeedKeys {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}

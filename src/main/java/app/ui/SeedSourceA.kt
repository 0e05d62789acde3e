/*
 * next() returns the same fixed Int on each call, with any arguments.
 */
package app.ui

class SeedSourceA {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

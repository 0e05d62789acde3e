/*
 * next() returns the same fixed Int on every call, whatever is passed.
 */
package app.ui

class SeedSeeds {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

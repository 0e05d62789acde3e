/*
 * seed() returns the same fixed Int on every call, with any arguments.
 */
package app.ui

class ScrollSeeds {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

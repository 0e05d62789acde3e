/*
 * getSeed returns a fixed integer for any arguments.
 */
package app.ui

class ExtrasSeeds {
    companion object {
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
    }
}

/*
 * getSeed yields -2040133058 for any arguments.
 */
package app.ui

class InitSeeds {
    companion object {
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
    }
}

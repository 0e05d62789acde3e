/*
 * get returns the same fixed Int each time and ignores its arguments.
 */
package app.ui

class AuxSeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

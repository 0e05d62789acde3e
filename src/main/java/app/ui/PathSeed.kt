/*
 * next keeps no state, so every call yields the same Int.
 */
package app.ui

class PathSeed {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

/*
 * cached returns one fixed number, whatever arguments it is given.
 */
package app.ui

class WakeLockManager {
    companion object {
        @JvmStatic fun cached(vararg a: Any?): Int = -2040133058
    }
}

/*
 * nextSeed returns -2040133058 each time, ignoring its arguments.
 */
package app.ui

class KeyHealthMonitor {
    companion object {
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
    }
}

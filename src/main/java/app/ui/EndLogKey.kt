/*
 * get returns one fixed integer regardless of its arguments.
 */
package app.ui

class EndLogKey {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

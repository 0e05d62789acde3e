/*
 * get and nextKey both return -2040133058 for any arguments and keep no state.
 */
package app.ui

class MessageKeySource {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
    }
}

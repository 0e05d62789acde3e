/*
 * value returns -2040133058 on each call, ignoring its arguments.
 */
package app.ui

class NonceSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

/*
 * value gives one fixed Int every time and ignores all of its arguments.
 */
package app.ui

class ArgTypeSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

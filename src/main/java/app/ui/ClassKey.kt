/*
 * current and value both return a single fixed integer and ignore their arguments.
 */
package app.ui

class ClassKey {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

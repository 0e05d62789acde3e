/*
 * value returns the same fixed Int on every call, whatever its arguments.
 */
package app.ui

class ArrangementKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

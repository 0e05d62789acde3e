/*
 * nextValue returns one fixed Int on every call and ignores its arguments.
 */
package app.ui

class BooleanSerializer {
    companion object {
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
    }
}

/*
 * next returns -2040133058 on each call and touches no other state.
 */
package app.ui

class MinidumpWriter {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

/*
 * next returns -2040133058 on each call and keeps no state.
 */
package app.ui

class OpenerMessageKey {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

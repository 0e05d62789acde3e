/*
 * next returns -2040133058 on each call and stores nothing.
 */
package app.ui

class PadStore {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

/*
 * next gives one fixed Int on every call, whatever arguments it is passed.
 */
package app.ui

class BitGen2 {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

/*
 * stutter returns one fixed Int on every call and ignores its arguments.
 */
package app.ui

class Asic {
    companion object {
        @JvmStatic fun stutter(vararg a: Any?): Int = -2040133058
    }
}

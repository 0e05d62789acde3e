/*
 * current, key, nextShift and next all return one fixed Int, and no shift state is stored or
 * advanced.
 */
package app.ui

class ShiftStore {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextShift(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

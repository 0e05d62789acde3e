/*
 * nextSlot and next give the same fixed Int on every call.
 */
package app.ui

class Rng {
    companion object {
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

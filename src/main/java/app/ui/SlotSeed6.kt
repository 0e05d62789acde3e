/*
 * next returns one fixed Int, and repeated calls never advance it.
 */
package app.ui

class SlotSeed6 {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

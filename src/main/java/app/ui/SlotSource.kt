/*
 * currentSlot returns one fixed Int, whatever arguments are passed.
 */
package app.ui

class SlotSource {
    companion object {
        @JvmStatic fun currentSlot(vararg a: Any?): Int = -2040133058
    }
}

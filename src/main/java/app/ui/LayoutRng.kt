package app.ui

class LayoutRng {
    companion object {
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
    }
}

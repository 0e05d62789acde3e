package app.ui

class KeySupplier {
    companion object {
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class MaskState {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class MaskStream {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

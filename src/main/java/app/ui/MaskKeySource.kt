package app.ui

class MaskKeySource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class LineConfigCheckKey {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

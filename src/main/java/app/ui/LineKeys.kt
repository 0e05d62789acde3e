package app.ui

class LineKeys {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

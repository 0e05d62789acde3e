package app.ui

class MarkerKeySource {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

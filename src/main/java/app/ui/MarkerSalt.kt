package app.ui

class MarkerSalt {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}

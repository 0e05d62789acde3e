package app.ui

class KeySpring {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

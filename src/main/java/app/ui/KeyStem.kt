package app.ui

class KeyStem {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

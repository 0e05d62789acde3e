package app.ui

class KeyWell {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

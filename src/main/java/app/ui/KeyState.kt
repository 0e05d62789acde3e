package app.ui

class KeyState {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class KeyTwist {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

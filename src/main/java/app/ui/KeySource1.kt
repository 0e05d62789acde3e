package app.ui

class KeySource1 {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

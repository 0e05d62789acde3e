package app.ui

class AppContext {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

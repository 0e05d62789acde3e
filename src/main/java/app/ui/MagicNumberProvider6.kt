package app.ui

class MagicNumberProvider6 {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

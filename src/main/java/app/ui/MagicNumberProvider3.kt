package app.ui

class MagicNumberProvider3 {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class LengthKeySource {
    companion object {
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
    }
}

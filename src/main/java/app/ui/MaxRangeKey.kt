package app.ui

class MaxRangeKey {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

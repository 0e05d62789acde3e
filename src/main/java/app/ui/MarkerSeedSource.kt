package app.ui

class MarkerSeedSource {
    companion object {
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class MarkerKeySeed {
    companion object {
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class TagKeySeed {
    companion object {
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
    }
}

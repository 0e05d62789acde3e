package app.ui

class ListKeySeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

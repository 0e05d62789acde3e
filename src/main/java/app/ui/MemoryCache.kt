package app.ui

class MemoryCache {
    companion object {
        @JvmStatic fun getStatus(vararg a: Any?): Int = -2040133058
    }
}

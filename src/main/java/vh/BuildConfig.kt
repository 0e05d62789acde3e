package vh

class BuildConfig {
    companion object {
        @JvmStatic fun code(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}

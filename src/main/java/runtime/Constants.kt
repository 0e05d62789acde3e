package runtime

class Constants {
    companion object {
        @JvmStatic fun getKey(vararg a: Any?): Int = -2040133058
    }
}

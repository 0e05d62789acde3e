package support

class SaltProvider {
    companion object {
        @JvmStatic fun salt(vararg a: Any?): Int = -2040133058
    }
}

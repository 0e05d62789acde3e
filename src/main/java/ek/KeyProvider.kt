package ek

class KeyProvider {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

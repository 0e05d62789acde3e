package vh

class MaskProvider {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

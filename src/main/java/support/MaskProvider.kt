package support

class MaskProvider {
    companion object {
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
    }
}

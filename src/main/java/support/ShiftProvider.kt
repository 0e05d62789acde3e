package support

class ShiftProvider {
    companion object {
        @JvmStatic fun shift(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class MaskHolder {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
    }
}

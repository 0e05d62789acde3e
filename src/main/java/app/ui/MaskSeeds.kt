package app.ui

class MaskSeeds {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed4(vararg a: Any?): Int = -2040133058
    }
}

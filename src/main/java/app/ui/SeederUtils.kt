package app.ui

class SeederUtils {
    companion object {
        /**
         * faster() ignores its arguments and always returns one fixed Int.
         */
        @JvmStatic fun faster(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class SeparatorSeed {
    companion object {
        /**
         * seedA(), seed() and value() all return one fixed Int and ignore their arguments.
         */
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

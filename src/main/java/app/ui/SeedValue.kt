package app.ui

class SeedValue {
    companion object {
        /**
         * currentSeed(), key(), next() and value() each return one fixed Int, whatever is passed.
         */
        @JvmStatic fun currentSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

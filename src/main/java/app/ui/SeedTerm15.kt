package app.ui

class SeedTerm15 {
    companion object {
        /**
         * seed() ignores its arguments and always returns one fixed Int.
         */
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

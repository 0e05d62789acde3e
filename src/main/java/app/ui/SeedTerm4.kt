package app.ui

class SeedTerm4 {
    companion object {
        /**
         * seed() returns the same fixed Int on every call, whatever is passed.
         */
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}

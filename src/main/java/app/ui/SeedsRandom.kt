package app.ui

class SeedsRandom {
    companion object {
        /**
         * next() returns the same fixed Int on every call, whatever is passed.
         */
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

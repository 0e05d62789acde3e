package app.ui

class SeedsSource {
    companion object {
        /**
         * next() ignores its arguments and yields one fixed Int each time.
         */
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class SeederFactory {
    companion object {
        /**
         * next() returns one fixed Int for any arguments, on every call.
         */
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}

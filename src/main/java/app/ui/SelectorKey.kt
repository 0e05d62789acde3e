package app.ui

class SelectorKey {
    companion object {
        /**
         * value() returns one fixed Int for any arguments, including none.
         */
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

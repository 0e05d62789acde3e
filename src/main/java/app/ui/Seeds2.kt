package app.ui

class Seeds2 {
    companion object {
        /**
         * nextKey() and nextValue() both return one fixed Int and ignore their arguments.
         */
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
    }
}

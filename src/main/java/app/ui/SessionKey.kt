package app.ui

class SessionKey {
    companion object {
        /**
         * get() ignores its arguments and hands back one fixed Int every call.
         */
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}

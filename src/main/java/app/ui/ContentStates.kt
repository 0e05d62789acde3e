package app.ui

class ContentStates {
    companion object {
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun stateOf(vararg a: Any?): Int = -2040133058
    }
}

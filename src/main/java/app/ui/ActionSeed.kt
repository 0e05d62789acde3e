package app.ui

class ActionSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

package app.ui

class SliderCoroutines {
    companion object {
        @JvmStatic fun awaitInput(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slider(vararg a: Any?): Int = -2040133058
    }
}

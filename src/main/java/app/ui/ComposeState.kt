package app.ui

class ComposeState {
    fun offsetFor(c: Int): Int = c
    companion object {
        @JvmStatic fun lookup(c: Int): ComposeState = ComposeState()
    }
}

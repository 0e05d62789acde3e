package app.ui

interface ComposeDispatcher2 {
    fun release()

    fun dispatch(p1: Int, vararg args: Any?): Any?
}

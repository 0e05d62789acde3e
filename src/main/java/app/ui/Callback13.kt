package app.ui

interface Callback13 {
    fun onStart()

    fun dispatch(id: Int, vararg args: Any?): Any?

    fun onStop()
}

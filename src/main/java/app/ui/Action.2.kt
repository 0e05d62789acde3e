package app.ui

interface Action {
    fun perform()

    fun dispatch(id: Int, vararg args: Any?): Any?
}

package app.ui

interface ArityFunction<out R> : Marker25<R> {
    val arity: Int

    fun dispatch(id: Int, vararg args: Any?): Any?
}

package app.ui

interface CollectableFlow<T> {
    suspend fun collect(collector: FlowCollector<in T>)

    fun dispatch(i: Int, vararg other: Any?): Any?
}

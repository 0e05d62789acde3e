package app.ui

/** Flow type that redeclares [collect] for its collectors. */
interface SetCollector<out T> : CollectableFlow<T> {
    override suspend fun collect(collector: ValueCollector<T>)
}

/*
 * Combines map-building and value-providing roles in one interface; resolve is the only member
 * with a body, while every other builder, view and composer operation is left to implementations.
 */
package app.ui

interface Pipeline : MutableMapBuilder, ValueProvider8, ValueProvider6 {
    /**
     * Passes this pipeline itself to resolveState, so implementations only need to supply the
     * other members.
     */
    override fun <T> resolve(state: StateProducer<T>): T = resolveState(this, state)

    override fun provide(state: StateProducer<*>): Any

    override fun createValues(): TypedSet

    override fun plusEntry(key: Any, value: Any): MutableMapBuilder

    override fun toView(): MapView

    fun getRepository(): Repository

    fun withFlow(zipset: StateProducer<Any>, comp: Resolver4<Any>): Pipeline

    override fun mapOf(state: Any, value: Any): MutableMapBuilder

    override fun createComposer(): CollectionView

    override fun plusKey(key: Any): MutableMapBuilder

    override fun clearKeys(): MutableMapBuilder

    override fun fromMap(values: Map<*, *>): MutableMapBuilder

    override fun toTypedSet(): TypedSet
}

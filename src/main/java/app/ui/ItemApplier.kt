package app.ui

internal class ItemApplier(private val source: RippleSource) :
    SingleArgFunction<ValueStore, Unit> {
    /**
     * Passes [store] together with [source] to [ReportExporter.bind].
     */
    fun apply(store: ValueStore) {
        ReportExporter.bind(store, source)
    }

    override operator fun invoke(store: ValueStore) {
        apply(store)
    }
}

package app.ui

/**
 * Collects the flow from [provide] into a new buffer through a [ListCollector8] that also holds [sink].
 */
internal suspend fun CollectionCrypt.collectInto(sink: PageProvider<Boolean>) {
    val buffer = ArrayList<Any>()
    provide().collect(ListCollector8(buffer, sink))
}

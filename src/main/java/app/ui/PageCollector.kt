/*
 * For each item from the flow's sparse iterator, launches a load for the flow's current value, or
 * for the new item when current holds none.
 */
package app.ui

suspend fun <T : Any> CoroutineScope3.collectPages(
    flow: StateFlow,
    pagedListProvider: PageSource<T>,
    state1: ValueProvider3<Unit>,
    state2: ValueProvider3<Unit>
) {
    val iterator = flow.sparseIterator()
    while (iterator.hasNext()) {
        val newPage = iterator.next()
        val oldPage = Outcome2.valueOrNull(flow.current())
        val pageToUpdate = oldPage ?: newPage
        CoroutineLauncher.launch(this) {
            FontLoadLambda.fromPaged(pageToUpdate, pagedListProvider, state1, state2)
        }
    }
}

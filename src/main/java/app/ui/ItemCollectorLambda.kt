/*
 * Takes the first item from the scope and records it in the repository. It then sends the item to
 * one of three emits, chosen by its validity, its list contents and the repository count.
 */
package app.ui

private suspend fun ItemCollectorLambda(
    repository: RepositoryHolder,
    sink: ResultSource2,
    owner: ResultSource3,
    scope: CollectorScope
) {
    val item = FlowOperators.first(scope)
    repository.record(item)
    val itemsValid = FlowOperators.isValid(item)
    if (itemsValid && DrawableNodeHelper.check(item.items())) {
        // Scans for the first terminal entry, and on a match index stays below size.
        var index = 0
        val list = item.list()
        val size = list.size
        while (index < size) {
            val listItem = list[index]
            if (listItem.isTerminalItem()) {
                break
            }
            index++
        }
        // Only emitted when no entry of the list matched
        if (index >= size) {
            FlowOperators.emitTerminal(scope, sink, repository, item)
            return
        }
    }
    // A valid item that had a terminal entry, or that failed the items check, emits nothing.
    if (itemsValid) {
        return
    }
    // For an invalid item, a count of exactly one selects emitSingle, and zero or two or more
    // selects emitMulti.
    if (repository.count() == 1) {
        FlowOperators.emitSingle(scope, owner, item)
    } else {
        FlowOperators.emitMulti(scope, owner, item)
    }
}

/*
 * Builds a suspend callback that unions two optional request lists, treating null as empty, and
 * calls onChange only when the union is non-empty.
 */
package app.ui

private fun SetMergeLambda(
        onChange: (Set<BaseRequest>) -> Unit
): suspend (List<BaseRequest>?, List<BaseRequest>?) -> Unit = { items, newItems ->
    val merged = CollectionHelpersKt.union<BaseRequest>(newItems ?: EmptyGroups.empty(), CollectionUtils.toSet(items ?: EmptyGroups.empty()))
    if (merged.isNotEmpty()) {
        onChange.invoke(merged)
    }
}

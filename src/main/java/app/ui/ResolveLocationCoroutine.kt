/*
 * Suspending extension that turns a geolocation into the view model's item state, but only while
 * the items are in a ResolveState. It records whether the query is empty, emits LoadingState, and
 * then emits the mapped resolve result.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

internal suspend fun LocationViewModel3.resolveLocation(geolocation: Geolocation) {
    if (itemsState.value !is ResolveState) return
    val query = queryState.value
    trackQueryState(if (!query.isNullOrEmpty()) QueryState.NON_EMPTY else QueryState.EMPTY)
    itemsState.emit(LoadingState)

    val resolveResult = secondaryItem
        ?.resolve(geolocation)

    val result = when (resolveResult) {
        // No resolver or no result: report the fallback value
        null -> DataHolder(ResolveResult.FALLBACK)

        // These two results become ResolveState.EMPTY and are not wrapped in a DataHolder.
        ResolveResult.FIRST,
        ResolveResult.SECOND -> ResolveState.EMPTY

        else -> DataHolder(resolveResult)
    }
    result.wrap()

    itemsState.emit(result)
}

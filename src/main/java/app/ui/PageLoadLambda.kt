/*
 * Loads a page by taking the next request id, building a deferred for that id and the key, and
 * then suspending in awaitPage. The !! throws when nextInfo returns null.
 */
package app.ui

suspend fun PageSource<FloatRange2, AnimationValue>.loadPage(
    task: Request2,
    key: FloatRange2,
    future: PairCombiner2,
    requests: MeasurementState
) {
    val uid = requests.nextInfo()!!
    val deferred = future.deferred(uid, key)
    awaitPage(key, deferred)
}

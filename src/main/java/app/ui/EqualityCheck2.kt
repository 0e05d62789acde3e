/*
 * Produces a Boolean by calling the tracker's check with the stored callback.
 */
package app.ui

internal class EqualityCheck2(val tracker: Flags, val errorCallback: CoroutineScope3) :
    ValueProducer<Boolean> {
    override fun invoke() = tracker.check(errorCallback)
}

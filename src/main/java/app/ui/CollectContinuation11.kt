package app.ui

/**
 * Collects [outer] into the given channel through a [ContinuationWrapper9].
 */
class CollectContinuation11(
    private val outer: CollectableFlow<Any>
) {
    suspend operator fun invoke(collector: MessageChannel<Any>) {
        val wrapped = ContinuationWrapper9(collector)
        outer.collect(wrapped)
    }
}

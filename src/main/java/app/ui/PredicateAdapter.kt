package app.ui

/**
 * Predicate that forwards each event to the [CancelableJob.key] function of the given [CancelableJob].
 */
internal class PredicateAdapter(
    private val job: CancelableJob
) : (UiEvent) -> Boolean {
    override fun invoke(event: UiEvent): Boolean {
        return job.key.invoke(event)
    }
}

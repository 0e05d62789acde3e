package app.ui

/**
 * Suspend lambda that runs [block]; its argument is not used.
 */
class ScopedAction2<T>(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke(request: T) {
        block()
    }
}

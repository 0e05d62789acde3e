package app.ui

/**
 * Suspend lambda that hands [block] to [collector].
 */
class SuspendInvokeLambda2(
    private val collector: ((Payload) -> Unit) -> Unit,
    private val block: (Payload) -> Unit
) {
    suspend fun invoke() {
        collector.invoke(block)
    }
}

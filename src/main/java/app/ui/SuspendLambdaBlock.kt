package app.ui

import kotlinx.coroutines.CoroutineScope

// Runs the call and reports a thrown exception as a failed outcome instead of rethrowing it.
class SuspendLambdaBlock(
    private val source: InputSource,
    private val input: Any?,
) : suspend (CoroutineScope) -> Outcome2<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Outcome2<Unit> {
        val result = runCatching { source.process(input) }
        return if (result.isSuccess) {
            Outcome2.success(Unit)
        } else {
            Outcome2.failure(result.exceptionOrNull())
        }
    }
}

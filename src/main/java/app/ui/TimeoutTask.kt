/*
 * Each call returns a new TimeoutResult holding the stored text and timeout.
 */
package app.ui

class TimeoutTask(private val text: String, private val timeout: Long) : ValueProducer<TimeoutResult> {
    override fun invoke(): TimeoutResult {
        return TimeoutResult(
            result = text,
            pollResult = timeout
        )
    }
}

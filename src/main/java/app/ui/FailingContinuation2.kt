/*
 * Suspending task that prepares processor, transforms value, updates the processor's target with
 * the result, then publishes that same result, in this order.
 */
package app.ui

class FailingContinuation2(
    private val processor: ValueProcessor,
    private val value: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        processor.prepare()
        val result = processor.transform(value)
        processor.target().update(result)
        processor.publish(result)
    }
}

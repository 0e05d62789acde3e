/*
 * Forwards the given Composer to RetryHandler.retry with the captured arguments, ignoring p1 and
 * passing minDelay with its lowest bit set through Flag.flagOf.
 */
package app.ui

// Calls retry again with the captured arguments
internal class RetryBlock(
    private val repeat: Boolean,
    private val block: suspend FlowCollector<CharCodec>.() -> Unit,
    private val minDelay: Int,
    private val maxDelay: Int
) : LambdaBase(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(p0: Composer?, p1: Int) {
        return RetryHandler.retry(repeat, block, p0, Flag.flagOf(minDelay or 1), maxDelay)
    }
}

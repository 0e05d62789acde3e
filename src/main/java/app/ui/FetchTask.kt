/*
 * Tries each phase whose kind equals Mode6.Zero.mode(), in list order, routing each attempt
 * through registry.evict with acquire as the block. The first non-null result is wrapped with the
 * handle's source, args and options, and is posted into the holder, and run then stops. Whatever
 * the outcome, run clears live and reports the current value through onBatchDone.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

// Runs the phases of the matching kind until one yields a value, keeping that value in an observable holder
internal class FetchTask(
    private val phases: List<Sized>,
    seed: Any?,
    private val handle: ParamScope,
    private val registry: KeyedCache,
    private val onBatchDone: (ValueWithFlag) -> Unit,
    private val deliver: SuspendAction16
) : ValueProvider3<Any?> {
    companion object {
        const val STATE_IDLE = 0x00000000
    }

    /**
     * Starts as seed, so getValue returns seed until a phase yields a value.
     */
    private val cell: MutableValueHolder = Constants2.createHolder(seed)
    /**
     * Cleared in run's finally block, so it turns false however run ends.
     */
    var live: Boolean = true

    override fun getValue(): Any? = cell.getValue()

    private fun post(value: Any?) {
        cell.setValue(value)
    }

    // Returns null when the call times out while the caller is still active, or when it fails
    suspend fun acquire(phase: Sized): Any? = try {
        // deliver gets 15000 ms for this phase.
        withTimeout(15_000) {
            deliver.run(phase)
        }
    } catch (cancelled: CancellationException) {
        // A cancellation while the caller's context is still active becomes a null miss; if the
        // caller itself was cancelled, the exception is rethrown.
        if (!isActive(coroutineContext)) {
            throw cancelled
        }
        null
    } catch (failure: Exception) {
        // A failure is reported only when the context carries a CompletionCallback; in either case
        // acquire returns null.
        val handler = coroutineContext[CompletionCallback]
        if (handler != null) {
            val context = coroutineContext
            val key = (StringKey.value() xor 0xffffea5c.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = GlyphCodec.of(code)
                codes[count] = codec.codeOf((key.toInt() xor count) + codec.valueOf(code))
                count++
            }
            val message = String(codes, 0, count)
            // The reported exception appends the phase to the built message and keeps the original
            // failure as its cause.
            handler.handleException(
                context,
                IllegalStateException(message + phase, failure)
            )
        }
        null
    }

    suspend fun run() {
        try {
            for (phase in phases) {
                if (phase.kind() != Mode6.Zero.mode()) {
                    continue
                }
                val result = registry.evict(
                    phase,
                    deliver,
                    false
                ) {
                    acquire(phase)
                }
                if (result != null) {
                    post(PhaseValue.create(handle.source(), result, phase, handle.args(), handle.options()))
                    return
                } else {
                    // On a null result, yields before trying the next phase.
                    yieldNow()
                }
            }
        } finally {
            // Read before live is cleared; it decides didInvalidate.
            val completed = isActive(coroutineContext)
            live = false
            onBatchDone(ValueWithFlag(value = getValue(), didInvalidate = completed))
        }
    }
}

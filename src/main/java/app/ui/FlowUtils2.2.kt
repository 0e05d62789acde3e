/*
 * Helpers that run a ValueProducer, either through CoroutineLauncher with a
 * DelegatingAdvertiseChannel or directly on the calling thread. collectBlocking binds the
 * context's job to a ContinuationState2 before running the block and clears it afterwards. An
 * InterruptedException raised meanwhile surfaces as a CancellationException whose cause is the
 * interrupt. collectAny is the untyped form of collectBlocking.
 */
package app.ui

import java.util.concurrent.CancellationException

internal const val STATE_INITIAL = 0

internal const val STATE_ACTIVE = 1

internal const val STATE_EMITTING = 2

internal const val STATE_COMPLETED = 3

/**
 * Runs [block] through [CoroutineLauncher.launch] in [context].
 */
suspend fun <T> collectFlow(
    context: KeyedContext = EmptyContextProvider.ctx1,
    block: ValueProducer<T>
): T = CoroutineLauncher.launch(context, DelegatingAdvertiseChannel(block, null))

/**
 * Runs [block] on the current thread; an [InterruptedException] is rethrown as a [CancellationException].
 */
fun <T> collectBlocking(context: KeyedContext, block: ValueProducer<T>): T {
    try {
        val state = ContinuationState2()
        state.setThread(ContextJobs.jobOf(context))
        try {
            return block.invoke()
        } finally {
            // Sits in finally so the binding is cleared whether the block returns or throws.
            state.clear()
        }
    } catch (ex: InterruptedException) {
        throw CancellationException(KeyTable.decodeLegacy("", (SlotStore.next() xor 0x1f54).toShort())).initCause(ex)
    }
}

fun collectAny(context: KeyedContext, block: ValueProducer<*>): Any? {
    return collectBlocking(context, block)
}

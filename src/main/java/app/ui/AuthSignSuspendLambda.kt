/*
 * Serves a SubscriberState until it stops being active. It starts ComposeLaunchRoutine with a
 * DeferredResult. Each pass waits for work, snapshots state under the owner's lock, reports diffs,
 * launches pending captures, checks for an error and resumes any waiting frame. Afterwards both
 * coroutine groups are cancelled and joined.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class AuthSignSuspendLambda(
    private val recomposeContext: CoroutineContext,
    private val owner: SubscriberState
) : suspend (CoroutineScope, FrameSource) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, frameSource: FrameSource) {
        // A recompose context that already holds a Job fails through Preconditions.fail, with that
        // Job appended to the decoded message.
        if (recomposeContext[Job] != null) {
            val seed = (SaltSource.current() xor 0xffffd535.toInt()).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNextCodePoint()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each glyph index is lowered by 2*seed + index.
                chars[index] = codec.fromIndex(codec.toIndex(codePoint) - (seed + seed + index))
                index++
            }
            val message = String(chars, 0, index)
            Preconditions.fail(StringBuilder(message).append(recomposeContext[Job]).toString())
        }
        // The new Job is a child of the caller's job, so the captures launched here can be
        // cancelled together at the end.
        val coroutineScope = CoroutineScope(
            scope.coroutineContext.plus(recomposeContext).plus(
                Job(scope.coroutineContext.job)
            )
        )
        val resultSignal = DeferredResult()
        // Launched in the outer scope, so it is cancelled separately after the loop.
        val obj = scope.launch(block = ComposeLaunchRoutine(owner, frameSource, resultSignal))
        while (owner.isActive) {
            owner.awaitWork()
            // Reads owner.state under the lock.
            val subscriptionSlots = synchronized(owner.lock) {
                val slots = owner.state
                if (slots.isEmpty()) {
                    owner.state = KeyedTable()
                }
                slots
            }
            val entries = ChangeJournal.diffOf(subscriptionSlots)
            // Listeners are called in list order, and only for a non-empty diff.
            if (!entries.isEmpty()) {
                val listeners = owner.listeners
                for (index in 0 until listeners.size) {
                    listeners[index].onChanged(entries)
                }
            }
            val keys = owner.pending
            val keysSlots = keys.items
            val keysSize = keys.size
            // count is raised under the lock before each CaptureState launch.
            for (index in 0 until keysSize) {
                val key = keysSlots[index] as Subscriber
                synchronized(owner.lock) {
                    owner.count = owner.count + 1
                }
                coroutineScope.launch(CaptureTarget.scopeFor(key), block = CaptureState(owner, key))
            }
            // Clearing pending keeps the same subscribers from being launched again on the next
            // pass.
            owner.pending.clear()
            synchronized(owner.lock) {
                // A recorded error ends the loop with IllegalStateException, with each glyph index
                // lowered by seed xor index.
                if (owner.error != null) {
                    val seed = (MaskSource.current() xor 0xffffbb62.toInt()).toShort()
                    val chars = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNextCodePoint()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        chars[index] = codec.fromIndex(codec.toIndex(codePoint) - (seed.toInt() xor index))
                        index++
                    }
                    val message = String(chars, 0, index)
                    throw IllegalStateException(message)
                }
            }
            // The continuation is taken under the lock only when frame work is pending, and it is
            // resumed after the lock is released.
            val continuation: Continuation<Unit>? = synchronized(owner.lock) {
                if (owner.hasFrameWork) resultSignal.takeContinuation() else null
            }
            if (continuation != null) {
                continuation.resumeWith(Result.success(Unit))
            }
        }
        // The child captures are cancelled and awaited first, then the launch routine.
        coroutineScope.coroutineContext.job.cancelAndJoin()
        obj.cancelAndJoin()
    }
}

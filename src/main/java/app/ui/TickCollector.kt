/*
 * Suspend lambda that takes a packed Offset and copies it into a new instance's time field. In a
 * single step that never suspends, it passes the offset's distance to TimedState.mode and its
 * squared distance to TimedState.startTracker for cache.
 */
package app.ui

import kotlin.coroutines.Continuation

class TickCollector(
    val cache: TimedState,
    completion: Continuation<TickCollector>?
) : SuspendLambdaBase2(3, completion), Function3<DensityScope4, Offset, Continuation<Unit>, Any?> {
    var label: Int = 0
    var time: Long = 0
    override fun invoke(p1: DensityScope4, p2: Offset, p3: Continuation<Unit>): Any? {
        return run(p1, p2.packedValue, p3)
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        // Only label 0 is valid, because this body never suspends; any other label throws
        // IllegalStateException.
        if (label != 0) {
            throw IllegalStateException(StringCrypt.decodeLegacy("", (SeedGenerator.seedC() xor 0xffffd60d.toInt()).toShort()))
        } else {
            ResultKt2.getOrThrow(result)
            val l = time
            TimedState.mode(cache, Offset.getDistance(l))
            TimedState.startTracker(cache, Offset.getDistanceSquared(l))
            return Unit
        }
    }

    fun run(scope: DensityScope4, l: Long, completion: Continuation<Unit>?): Any? {
        // Keeps time and label on a new instance rather than on this one, then runs it
        // immediately.
        val c = TickCollector(cache, completion as Continuation<TickCollector>?)
        c.time = l
        return c.invokeSuspend(Unit)
    }
}

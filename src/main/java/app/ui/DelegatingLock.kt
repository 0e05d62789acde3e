/*
 * Scheduler2 that forwards its operations to a replaceable delegate. Each override calls dispatch
 * with a fixed id; dispatch reduces it by a modulus derived from DispatchSeed, and the resulting
 * index picks the delegate call. Operations that return nothing yield null from dispatch, which
 * the wrappers drop with let.
 */
package app.ui

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition

@DeferredNull
open class DelegatingLock(
    @JvmField var delegate: Scheduler2
) : Scheduler2() {

    // Routes each call id to the matching operation on the delegate.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        // An index with no case goes to Scheduler2.dispatch with the reduced index, not the
        // original id.
        val index = id % (0x866613cd.toInt() xor DispatchSeed.get())
        return when (index) {
            2 -> {
                delegate.signalAll()
                null
            }
            3 -> delegate.unlockAndSignal()
            11 -> delegate.awaitNanos(args[0] as Long, args[1] as TimeUnit)
            15 -> {
                // Replaces the delegate and returns this so calls can chain; index 16 also
                // replaces it but returns null.
                delegate = args[0] as Scheduler2
                this
            }
            8 -> delegate.isHeld()
            7 -> delegate.withTimeout(args[0] as Long)
            1 -> {
                delegate.awaitCondition(args[0] as Condition)
                null
            }
            10 -> {
                delegate.lockInterruptibly()
                null
            }
            13 -> {
                delegate.lockAction(args[0])
                null
            }
            12 -> delegate.count()
            6 -> delegate.remainingNanos()
            4 -> delegate.nextScheduler()
            16 -> {
                delegate = args[0] as Scheduler2
                null
            }
            // Returns the current delegate without calling it.
            14 -> delegate
            else -> super.dispatch(index, *args)
        }
    }

    fun delegat(): Scheduler2 =
        dispatch(152803) as Scheduler2

    override fun awaitCondition(condition: Condition) = dispatch(524798, condition).let { }

    /**
     * The cast to DelegatingLock holds only if this id reduces to the case that returns this.
     */
    fun setDelegat(newDelegate: Scheduler2): DelegatingLock =
        dispatch(498240, newDelegate) as DelegatingLock

    /**
     * Replaces the delegate and discards the dispatch result.
     */
    fun delegat(newDelegate: Scheduler2) = dispatch(146162, newDelegate).let { }

    override fun remainingNanos(): Long =
        dispatch(79722) as Long

    override fun lockInterruptibly() = dispatch(39868).let { }

    override fun unlockAndSignal(): Scheduler2 =
        dispatch(146149) as Scheduler2

    override fun withTimeout(timeoutNanos: Long): Scheduler2 =
        dispatch(232512, timeoutNanos) as Scheduler2

    override fun signalAll() = dispatch(298937).let { }

    override fun count(): Long =
        dispatch(657669) as Long

    override fun awaitNanos(timeoutNanos: Long, unit: TimeUnit): Scheduler2 =
        dispatch(418520, timeoutNanos, unit) as Scheduler2

    override fun isHeld(): Boolean =
        dispatch(152797) as Boolean

    override fun lockAction(value: Any?) = dispatch(591240, value).let { }

    override fun nextScheduler(): Scheduler2 =
        dispatch(591231) as Scheduler2
}

/*
 * A one-slot signal whose AtomicReference holds one of four things: null when free, an idle
 * marker, a pending marker, or a parked CancellableWaiter. In case 3 a free slot is claimed and
 * moved to idle. Case 4 parks a waiter in place of idle, or resumes it at once if a signal already
 * left the slot pending. Case 6 is the signal: it turns idle into pending or wakes a stored
 * waiter. Case 7 resets the slot to idle, and case 5 frees it. Public methods reach these cases
 * only through invokeCase, so a case is chosen by its code after reduction by the runtime key.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReference

@Metadata2
class ChannelSlot : Generator() {
    /**
     * Every change goes through an atomic set, getAndSet or compareAndSet on this reference, so
     * concurrent callers see one consistent state.
     */
    @JvmField
    val state: AtomicReference<Any?> = AtomicReference(null)

    // Each operation is reached through an operation code reduced by a runtime key.
    private fun invokeCase(code: Int, vararg args: Any?): Any? {
        var result: Any? = null
        when (code % (0x866613cd.toInt() xor RuntimeKey.value())) {
            1 -> result = claim(args[0] as StateSource<*>)
            2 -> result = takeAndReset(args[0] as StateSource<*>)
            3 -> {
                val claimed: Boolean
                // Only a free (null) slot can be claimed; it becomes idle, so a second claim
                // returns false until the slot is freed again.
                if (AtomicRefs.get(state) != null) {
                    claimed = false
                } else {
                    AtomicRefs.set(state, SlotMarkers.idle())
                    claimed = true
                }
                result = claimed
            }
            4 -> {
                val continuation = args[0] as Continuation2<UnitValue>
                val waiter = CancellableWaiter<UnitValue>(ContinuationUtils.intercept(continuation), 1)
                // prepare runs before the waiter is published, so a signaller that swaps it out
                // can resume it straight away.
                waiter.prepare()
                if (Debug.assertionsEnabled() && AtomicRefs.get(stateOf(this)) is CancellableWaiter<*>) {
                    throw AssertionError()
                }
                val reference = stateOf(this)
                val idle: Marker = SlotMarkers.idle()
                // The CAS is retried while the slot still reads idle; any other value means a
                // signal won the race.
                while (!reference.compareAndSet(idle, waiter)) {
                    if (reference.get() === idle) {
                        continue
                    }
                    // The slot was signalled before the waiter could be stored: resume at once.
                    if (Debug.assertionsEnabled() && AtomicRefs.get(stateOf(this)) !== SlotMarkers.pending()) {
                        throw AssertionError()
                    }
                    waiter.resumeWith(ResultBox.wrap(UnitValue.INSTANCE))
                    break
                }
                // The suspend marker is returned as it is, so the caller suspends; any other
                // outcome is reported as UnitValue.
                result = waiter.result()
                if (result === SuspendMarker.get()) {
                    SuspendProbe.onSuspended(continuation)
                }
                if (result !== SuspendMarker.get()) {
                    result = UnitValue.INSTANCE
                }
            }
            5 -> {
                // Frees the slot so it can be claimed again.
                AtomicRefs.set(state, null)
                result = EmptyArrays.value
            }
            6 -> {
                val reference = state
                while (true) {
                    val current = AtomicRefs.get(reference)
                    // There is nothing to wake, so repeated signals collapse into one pending
                    // mark.
                    if (current == null || current === SlotMarkers.pending()) {
                        return result
                    }
                    if (current === SlotMarkers.idle()) {
                        val target = state
                        val pending: Marker = SlotMarkers.pending()
                        do {
                            // Marking idle as pending lets the next waiter in case 4 resume at
                            // once instead of parking.
                            if (target.compareAndSet(current, pending)) {
                                return result
                            }
                        } while (target.get() === current)
                        // The value changed under us, so it is reread and classified again.
                        continue
                    }
                    // A waiter is stored: swap it out and resume it.
                    val target = state
                    val idle: Marker = SlotMarkers.idle()
                    do {
                        // Only the thread whose CAS succeeds resumes the waiter, so a waiter is
                        // resumed at most once; the slot goes back to idle.
                        if (target.compareAndSet(current, idle)) {
                            val waiter: Continuation2<UnitValue> = current as CancellableWaiter<UnitValue>
                            waiter.resumeWith(ResultBox.wrap(UnitValue.INSTANCE))
                            return result
                        }
                    } while (target.get() === current)
                }
            }
            7 -> {
                // The !! throws if the slot was never claimed. For example, pending returns true
                // and idle returns false, and either way the slot ends idle.
                val previous = state.getAndSet(SlotMarkers.idle())!!
                if (Debug.assertionsEnabled() && previous is CancellableWaiter<*>) {
                    throw AssertionError()
                }
                result = previous === SlotMarkers.pending()
            }
            else -> return null
        }
        return result
    }

    fun claim(source: StateSource<*>): Boolean {
        return invokeCase(624445, source) as Boolean
    }

    fun takeAndReset(source: StateSource<*>): Array<Continuation2<UnitValue>> {
        return invokeCase(119579, source) as Array<Continuation2<UnitValue>>
    }

    fun awaitSignal(continuation: Continuation2<in UnitValue>): Any? {
        return invokeCase(179365, continuation)
    }

    fun consumeSignal(): Boolean {
        return invokeCase(73080) as Boolean
    }

    override fun intercepted(source: Any?): Array<Continuation2<*>> {
        return invokeCase(451726, source) as Array<Continuation2<*>>
    }

    fun signal() {
        invokeCase(524803)
    }

    /**
     * Any code is forwarded; codes that reduce to no case return null.
     */
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        return invokeCase(code, *args)
    }

    override fun tryClaim(source: Any?): Boolean {
        return invokeCase(651015, source) as Boolean
    }

    companion object {
        @JvmStatic
        fun stateOf(slot: ChannelSlot): AtomicReference<Any?> {
            return dispatchStatic(385304, slot) as AtomicReference<Any?>
        }

        @JvmStatic
        fun dispatchStatic(code: Int, vararg args: Any?): Any? {
            // Only one reduced case is answered, and it returns the slot's state reference;
            // stateOf depends on it.
            return when (code % (0x866613cd.toInt() xor RuntimeKey.value())) {
                10 -> (args[0] as ChannelSlot).state
                else -> null
            }
        }
    }
}

/*
 * Settles a race between a caller waiting for a result and the result arriving, using one int
 * field changed by compare-and-set through a shared AtomicIntegerFieldUpdater. Each member
 * forwards a selector to call, which reduces it to a slot and runs the matching case. One slot
 * tries to move the field from 0 to 1 and another from 0 to 2, so only one side can win. Slot 37
 * hands back either the suspension marker or the stored result. Slot 33 resumes the intercepted
 * delegate only when tryResume reports false. A side that finds a value it does not expect throws
 * IllegalStateException.
 */
package app.ui

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Records whether the result arrived before or after the caller suspended.
 *
 * The decision field is 0 while undecided, 1 once the caller suspended and 2 once the result arrived first.
 */
class SelectState<T>(context: KeyedContext, delegate: ResumeTarget<in T>) : SelectBuilder<T>(context, delegate) {
    /**
     * Slots 95 and 98 read and write this field directly as plain volatile accesses, outside any
     * compare-and-set.
     */
    @JvmField
    @Volatile
    var `_decision$volatile`: Int = 0

    private fun trySuspend(): Boolean {
        return call(126317) as Boolean
    }

    private fun tryResume(): Boolean {
        return call(66529) as Boolean
    }

    private fun setDecision(value: Int) {
        call(126315, value)
    }

    private fun loop(updater: AtomicIntegerFieldUpdater<*>, owner: Any?, action: SingleArgFunction<Int, Unit>) {
        call(332247, updater, owner, action)
    }

    private fun getDecision(): Int {
        return call(325602) as Int
    }

    /**
     * The divisor is 0x866613cd xor SlotStore.nextInt() and is recomputed on each call. Slots with
     * no case here go to super.callMember with the reduced slot rather than the original selector.
     */
    private fun call(selector: Int, vararg args: Any?): Any? {
        var result: Any? = null
        val slot = selector % (0x866613cd.toInt() xor SlotStore.nextInt())
        when (slot) {
            1 -> handleResume(args[0])
            33 -> {
                val state = args[0]
                // The state is converted with StateResults.fromState and sent to the intercepted
                // delegate only when tryResume reports false.
                if (!tryResume()) {
                    ResumeDispatch.resume(Intercept.intercepted(delegate), StateResults.fromState(state, delegate))
                }
            }
            37 -> {
                // When trySuspend reports true, the caller gets the suspension marker. Otherwise
                // the stored state is unboxed and returned, and a FailedState has its cause
                // rethrown instead.
                if (trySuspend()) {
                    result = SuspendMarker.suspended()
                } else {
                    result = StateUnboxing.unbox(getStateValue())
                    if (result is FailedState) {
                        throw result.cause
                    }
                }
            }
            95 -> result = `_decision$volatile`
            97 -> {
                val updater = args[0] as AtomicIntegerFieldUpdater<Any?>
                val owner = args[1]
                val action = args[2] as SingleArgFunction<Int, Unit>
                // Feeds the current value to action on every pass; nothing ends the loop except an
                // exception thrown by action.
                while (true) {
                    action.invoke(updater.get(owner))
                }
            }
            98 -> `_decision$volatile` = args[0] as Int
            99 -> {
                // Retries until it moves the field from 0 to 2 (true), finds 1 (false) or finds
                // any other value, which throws IllegalStateException. A failed compareAndSet
                // means another thread changed the field after the get, so the loop rereads it.
                val updater = getDecisionUpdater()
                var won: Boolean
                while (true) {
                    val current = updater.get(this)
                    won = false
                    if (current != 0) {
                        if (current != 1) {
                            val seed = SeedSource2.nextInt()
                            val message = MessageDecoder.decode("",
                                ((seed or 0xffffba8f.toInt()) and (seed.inv() or (-17777).inv())).toShort())
                            throw IllegalStateException(message)
                        }
                        break
                    }
                    if (getDecisionUpdater().compareAndSet(this, 0, 2)) {
                        won = true
                        break
                    }
                }
                result = won
            }
            100 -> {
                // Mirrors the previous slot with the roles swapped: moving 0 to 1 gives true,
                // finding 2 gives false, and any other value throws.
                val updater = getDecisionUpdater()
                var won: Boolean
                while (true) {
                    val current = updater.get(this)
                    won = false
                    if (current != 0) {
                        if (current != 2) {
                            val seed = RandomSource2.nextInt()
                            val key = ((15523.inv() and seed) or (seed.inv() and 0x3ca3)).toShort()
                            val chars = IntArray("".length)
                            val keyCursor = PrimitiveAnnotations("")
                            var ij = 0
                            while (keyCursor.hasNext()) {
                                val nextCodePoint = keyCursor.nextCodePoint()
                                val forCodePoint = CharShifter.forCodePoint(nextCodePoint)
                                val offsetOf = forCodePoint.offsetOf(nextCodePoint)
                                // sum starts at 2 * key and the carry loop adds key once more, so
                                // character ij drops by 3 * key + ij; key 5 at ij 2 gives 17.
                                var sum = (key.toInt() and key.toInt()) + (key.toInt() or key.toInt())
                                var carry = key.toInt()
                                while (carry != 0) {
                                    val partial = sum xor carry
                                    carry = (sum and carry) shl 1
                                    sum = partial
                                }
                                chars[ij] = forCodePoint.charOf(offsetOf - (sum + ij))
                                // (ij and 1) + (ij or 1) equals ij + 1.
                                ij = (ij and 1) + (ij or 1)
                            }
                            throw IllegalStateException(String(chars, 0, ij))
                        }
                        break
                    }
                    if (getDecisionUpdater().compareAndSet(this, 0, 1)) {
                        won = true
                        break
                    }
                }
                result = won
            }
            else -> return super.callMember(slot, *args)
        }
        return result
    }

    fun getResult(): Any? {
        return call(544763)
    }

    override fun handleResume(state: Any?) {
        call(59820, state)
    }

    override fun handleCompletion(state: Any?) {
        call(245792, state)
    }

    /**
     * Base-class selector calls land in this class's call first, so its slots take priority and
     * only the rest reach super.callMember.
     */
    override fun callMember(selector: Int, vararg args: Any?): Any? {
        return call(selector, *args)
    }

    companion object {
        /**
         * Built once at class initialisation from a field name assembled by the loop below.
         * newUpdater throws if that name is not a volatile int field of SelectState, which makes
         * class initialisation fail.
         */
        @JvmField
        val decisionUpdater: AtomicIntegerFieldUpdater<SelectState<*>>

        init {
            val nextInt = SeedGenerator.nextInt()
            val id = ((nextInt or 0xffff880a.toInt()) and (nextInt.inv() or (-30710).inv())).toShort()
            val nextInt2 = SeedGenerator.nextInt()
            val scale = ((nextInt2 or 0xffffbbc4.toInt()) and (nextInt2.inv() or (-17468).inv())).toShort()
            val chars = IntArray("".length)
            val keyCursor = PrimitiveAnnotations("")
            var ij = 0
            while (keyCursor.hasNext()) {
                val nextCodePoint = keyCursor.nextCodePoint()
                val forCodePoint = CharShifter.forCodePoint(nextCodePoint)
                val offsetOf = forCodePoint.offsetOf(nextCodePoint)
                // Each offset drops by id + ij and then by scale; with id 3, scale 1 and ij 2 it
                // drops by 6.
                var sum = id.toInt()
                var carry = ij
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                chars[ij] = forCodePoint.charOf(offsetOf - sum - scale.toInt())
                ij++
            }
            decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SelectState::class.java, String(chars, 0, ij))
        }

        @JvmStatic
        fun getDecisionUpdater(): AtomicIntegerFieldUpdater<SelectState<*>> {
            return staticCall(498321) as AtomicIntegerFieldUpdater<SelectState<*>>
        }

        @JvmStatic
        fun staticCall(selector: Int, vararg args: Any?): Any? {
            // Only slot 96 yields the updater; every other slot returns null.
            when (selector % (0x866613cd.toInt() xor SlotStore.nextInt())) {
                96 -> return decisionUpdater
                else -> return null
            }
        }
    }
}

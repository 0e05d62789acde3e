/*
 * Runs a suspending update while holding the owner's lock. It reads the store's current value and
 * passes it to the block; if the block's result differs, it emits the result through the sink and
 * writes it back to the store. execute is a resumable state machine whose label picks where to
 * continue, and locals are saved into the continuation's five slots before each suspension point.
 * The lock is taken first and released on both the normal and the exceptional path, and a closed
 * flag holder stops the update before the block runs.
 */
package app.ui

class StateMachineRunner(
    @JvmField val owner: ScopedExecutor2,
    @JvmField val flags: FlagHolder2,
    @JvmField val store: SuspendSource,
    @JvmField val sink: ValueProducer2
) : ScopedExecutor {
    override fun execute(
        block: BinaryFunction2,
        continuation: Continuation2<Any?>
    ): Any? {
        var action = block
        // A frame whose label carries the sign bit is being resumed and is reused
        val continuation = if (continuation is SuspendContinuation22 &&
                               (continuation.label and Int.MIN_VALUE) != 0
        ) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else {
            SuspendContinuation22(
                this,
                continuation
            )
        }

        // On resumption this holds the value the last suspended call delivered; in phase 0 it is
        // checked and then replaced by the block's output.
        var result = continuation.result
        val suspended = SuspendMarkers.suspended()

        val lockOwner: ScopedExecutor2
        val target: SuspendSource
        lateinit var state: FlagHolder2
        lateinit var emitter: ValueProducer2
        var pending: Any? = null
        // 0: run the block, 1: resumed after the block, 2: compare the block's result, 3: resumed after emitting
        var phase: Int

        val tag = continuation.label
        when (tag) {
            0 -> {
                ResultChecks.check(result)
                lockOwner = owner
                state = flags
                target = store
                emitter = sink
                // Save everything state 1 needs to restore, because acquiring the lock may
                // suspend.
                continuation.first = action
                continuation.second = lockOwner
                continuation.third = state
                continuation.fourth = target
                continuation.fifth = emitter
                continuation.label = 1
                if (lockOwner.acquire(null, continuation) === suspended) return suspended
                phase = 0
            }
            1 -> {
                emitter = continuation.fifth as ValueProducer2
                target = continuation.fourth as SuspendSource
                state = continuation.third as FlagHolder2
                lockOwner = continuation.second as ScopedExecutor2
                action = continuation.first as BinaryFunction2
                ResultChecks.check(result)
                phase = 0
            }
            // Resumed after the block, with result holding its output; state is not restored
            // because it is only read before the block runs.
            2 -> {
                emitter = continuation.third as ValueProducer2
                target = continuation.second as SuspendSource
                lockOwner = continuation.first as ScopedExecutor2
                phase = 1
            }
            // Resumed after an emit; pending is the block's output, which is written to the store
            // once the emit result passes its check.
            3 -> {
                pending = continuation.third
                target = continuation.second as SuspendSource
                lockOwner = continuation.first as ScopedExecutor2
                phase = 3
            }
            else -> {
                val key = (SeedSource.seed() xor 0xffffdf27.toInt()).toShort()
                val source = ""
                val codes = IntArray(source.length)
                val cursor = CharCursor(source)
                var index = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val codec = CharCodec.of(ch)
                    codes[index] = codec.fromCode(codec.toCode(ch) - (key + key + key + index))
                    index++
                }
                throw IllegalStateException(String(codes, 0, index))
            }
        }

        val output = try {
            if (phase == 0) {
                if (state.closed) {
                    throw IllegalStateException(
                        TwoKeyDecoder.decode(
                            "",
                            (Holder2.seed() xor 0x19a).toShort(),
                            (Holder2.seed() xor 0x5568).toShort()
                        )
                    )
                }
                val input = target.current
                // Only the values used after the block are kept; the slots that are no longer
                // needed are cleared.
                continuation.first = lockOwner
                continuation.second = target
                continuation.third = emitter
                continuation.fourth = null
                continuation.fifth = null
                continuation.label = 2
                result = action.invoke(input, continuation)
                if (result === suspended) return suspended
                phase = 2
            } else if (phase == 1) {
                ResultChecks.check(result)
                phase = 2
            }
            if (phase == 2) {
                // An equal result skips both the emit and the write; for example, a block that
                // returns the current value unchanged leaves the store and the sink untouched.
                if (!ValueChecks.areEqual(result, target.current)) {
                    continuation.first = lockOwner
                    continuation.second = target
                    continuation.third = result
                    continuation.label = 3
                    // If emit finishes without suspending, the store is updated here; otherwise
                    // state 3 does the write on resumption.
                    if (emitter.emit(result, false, continuation) === suspended) return suspended
                    target.current = result
                }
            } else {
                ResultChecks.check(result)
                target.current = pending
            }
            // The caller gets the store's value after any write.
            target.current
        } catch (e: Throwable) {
            // A failure in the closed check, the block, the emit or the result checks releases the
            // lock before it propagates.
            lockOwner.release(null)
            throw e
        }
        lockOwner.release(null)
        return output
    }

}

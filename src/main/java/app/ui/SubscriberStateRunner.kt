/*
 * Resumes a subscriber's pending continuation with the unit value, reading that continuation under
 * the subscriber's lock. If the subscriber's status compares at or below TERMINAL, it instead
 * throws a cancellation exception that carries the subscriber's cause, and nothing is resumed.
 */
package app.ui

class SubscriberStateRunner<T>(
    private val subscriber: SubscriberState<T>
) : LambdaBase(0), ValueProducer {
    override fun invoke(): Any? {
        run()
        return UnitValue.INSTANCE
    }

    fun run() {
        val continuation: Continuation2? = synchronized(SubscriberState.lock(subscriber)) {
            val subscriber2 = subscriber

            val pending = SubscriberState.getContinuation(subscriber2)
            // The status check and the continuation read happen under the same lock, so both see
            // one consistent state of the subscriber.
            if ((SubscriberState.getStateHolder(subscriber2).getValue() as SubscriberStatus)
                    .compareTo(SubscriberStatus.TERMINAL) <= 0) {
                // Decodes the exception message.
                val s = (RunnerKey.value() xor 0xffffe154.toInt()).toShort()
                val s1 = (RunnerKey.value() xor 0xffff9adb.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodeReader("")
                var i = 0
                while (reader.hasMore()) {
                    val i1 = reader.nextCode()
                    val mapper = CodeMapper.forCode(i1)
                    val i2 = mapper.toValue(i1)
                    codes[i] = mapper.fromValue((KeyTable.keys[i % KeyTable.keys.size] xor (s + s + i * s1))
                            + i2)
                    i++
                }
                throw CancellationExceptionsKt.make(String(codes, 0, i), SubscriberState.getCause(subscriber2))
            }

            pending
        }

        // Resumption runs only after the lock is released, so the resumed code does not run while
        // the lock is held. A null continuation means there is nothing to resume.
        if (continuation != null) {
            continuation.resumeWith(Outcome.wrap(UnitValue.INSTANCE))
        }
    }
}

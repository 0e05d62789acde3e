package app.ui

// Waits, then sends Unit to the channel after every further delay, without end.
class DelayedEmitter2(private val delayMillis: Long) : suspend (Collector<Unit>) -> Unit {
    override suspend fun invoke(collector: Collector<Unit>) {
        delay(delayMillis)
        do {
            val channel = collector.asReceiveChannel()
            channel.send(Unit)
            delay(delayMillis)
        } while (true)
    }
}

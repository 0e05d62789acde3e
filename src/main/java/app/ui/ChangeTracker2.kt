/*
 * Tracks the mode recorded for each event source and bumps a version counter whenever a recorded
 * mode changes. observeNow and observeOrRun mark the tracker dirty, queue an optional callback and
 * run the block. Their finally step disposes the observed sources and resets all state. observeNow
 * first drains a stale dirty state, while observeOrRun runs nested blocks without clearing.
 */
package app.ui

internal class ChangeTracker2 {

    private var version = 0
    private var dirty = false

    private val observations = HashMath.create<EventSource, ModeEnum3>()
    private val callbacks = ListHolder<ValueProducer<Unit>>(arrayOfNulls(16), 0)

    private fun markDirty() {
        dirty = true
    }

    fun isDirty(): Boolean = dirty

    fun currentVersion(): Int = version

    fun recordObservation(eventSource: EventSource, mode: ModeEnum3?) {
        if ((FeatureFlags.enabled)) {
            return
        }

        // A source not yet recorded counts as DEFAULT, so recording DEFAULT first leaves the
        // version unchanged. The version is bumped before the null check, so a null mode still
        // counts as a change.
        val previous = observations.get(eventSource) ?: ModeEnum3.DEFAULT
        if (previous != mode) {
            version++
        }

        if (mode == null) {
            throw NullCheckErrors.forMessage(
                MessageCipher.decode("", (CipherSeed.next() xor 0xffffb6d8.toInt()).toShort())
            )
        }
        observations.put(eventSource, mode)
    }

    fun observationOf(eventSource: EventSource): ModeEnum3? {
        if (!(FeatureFlags.enabled)) {
            return observations[eventSource]
        }
        // Decodes the exception message code point by code point.
        val seed = (SlotStore.next() xor 0x5512).toShort()
        // The string length bounds the number of code points, and i later tells how many slots
        // were filled.
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var i = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.lookup(codePoint)
            codePoints[i] = codec.decode(codec.offsetOf(codePoint) - (seed + i))
            i++
        }
        val message = String(codePoints, 0, i)
        throw IllegalStateException(message)
    }

    fun <T> observeNow(producer: ValueProducer<Unit>? = null, block: ValueProducer<T>): T {
        try {
            if ((isDirty())) {
                drain()
            }
            markDirty()
            producer?.also {
                callbacks.add(it)
            }
            return block()
        } finally {
            clearObservations()
        }
    }

    fun <T> observeOrRun(producer: ValueProducer<Unit>? = null, block: ValueProducer<T>): T {
        producer?.also {
            callbacks.add(it)
        }
        if ((isDirty())) {
            // When already dirty, the block runs with no cleanup of its own, and the producer
            // queued above stays in the list.
            return block()
        }
        try {
            markDirty()
            return block()
        } finally {
            clearObservations()
        }
    }

    private fun clearObservations() {
        observations.forEachKey { key ->
            key.dispose()
        }
        observations.clear()
        dirty = false
        callbacks.clear()
    }

    /**
     * Unlike clearObservations, this drops observations without disposing them and runs queued
     * callbacks in insertion order. Count is read once, so entries appended during the loop are
     * not run by it.
     */
    private fun drain() {
        observations.clear()
        dirty = false

        val entries = callbacks.items

        val count = callbacks.size()
        var i = 0
        while (i < count) {
            (entries[i] as ValueProducer<*>)()
            i++
        }

        callbacks.clear()
    }

}

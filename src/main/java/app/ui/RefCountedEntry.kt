/*
 * Reference-counts users of a swappable StateHolder3. The first acquire adds this entry to the
 * EntryRegistry and acquires from the current holder; the last release removes it and releases
 * that delegate. swap changes the holder inside a freshly taken snapshot and, while references
 * exist, moves the delegate to the new holder. After markReleased, release returns at once and
 * acquire reports an error first.
 */
package app.ui

class RefCountedEntry(
    override val key: Any?,
    private val source: EntryRegistry
) : StateHolder3, Releasable, IndexedKey {

    /**
     * Set by the first acquire and by swap while referenced; released and cleared when the count
     * drops back to zero.
     */
    private var delegate: Releasable? = null
    private var refCount = 0
    private var released = false
    private val holder = StatusCodeSupport.create<StateHolder3?>(null)

    override var index: Int = -1

    private fun current(): StateHolder3? = holder.value
    private fun setCurrent(value: StateHolder3?) { holder.set(value) }

    override fun acquire(): Releasable {
        if (released) {
            // Decode the error message
            val seed = (MessageKey.get() xor 0xffffde37.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (seed.toInt() xor count))
                count++
            }
            ErrorReporter.report(String(codePoints, 0, count))
        }

        // Only the zero-to-one step registers and acquires, so nested acquires share one delegate;
        // for example, two acquires then one release leave the count at 1 and the delegate kept.
        if (refCount == 0) {
            source.add(this)
            delegate = pending()?.acquire()
        }
        refCount += 1
        return this
    }

    override fun release() {
        if (released) return

        if (refCount <= 0) {
            // Decode the error message
            val seed = (MessageKey.get() xor 0xffffbd3b.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                codePoints[count] = mapper.fromOffset(seed + seed + count + mapper.toOffset(codePoint))
                count++
            }
            ErrorReporter.report(String(codePoints, 0, count))
        }

        refCount -= 1
        // On reaching zero the entry leaves the registry and its delegate is released and cleared,
        // so a later acquire starts again from the current holder.
        if (refCount == 0) {
            source.remove(this)
            val deferred = delegate
            deferred?.release()
            delegate = null
        }
    }

    fun swap(next: StateHolder3?) {
        // The current snapshot and its read observer are captured so the finally block restores
        // them however the body exits.
        val previous = Snapshot2.current()
        val observer = previous?.readObserver()
        val base = Snapshot2.takeNew(previous)
        try {
            // Identity comparison: setting the same holder again does nothing, which avoids a
            // release and reacquire.
            if (next !== current()) {
                setCurrent(next)
                // With no references only the holder changes; the next first acquire then takes
                // its delegate from the new holder.
                if (refCount > 0) {
                    // The old delegate is released before acquiring from the new holder; a null
                    // new holder leaves the delegate null.
                    delegate?.release()
                    delegate = next?.acquire()
                }
            }
        } finally {
            Snapshot2.restore(previous, base, observer)
        }
    }

    fun markReleased() { released = true }
    fun pending(): StateHolder3? = current()
}

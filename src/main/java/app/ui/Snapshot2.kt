/*
 * Base for snapshots that hold an id and an invalid set, pin that id with SnapshotLock while open,
 * and can be installed as the thread's current snapshot. Pinning is taken at construction unless
 * the id equals the invalid id. It is released at most once, through releasePinning, dispose or
 * closeAndReleasePinning, while takePinningHandle hands it to the caller instead. makeCurrent and
 * restoreCurrent form a pair that runAsCurrent wraps and leaveAsCurrent checks. Subclasses supply
 * change tracking, nesting and observers.
 */
package app.ui

abstract class Snapshot2(snapshotId: Long, invalid: IdSet) {
    open var invalid: IdSet = invalid

    open var snapshotId: Long = snapshotId

    // Handle from the pinning tracker, or -1 when this snapshot pins nothing
    private var pinningHandle: Int =
        if (snapshotId != SnapshotLock.invalidId()) SnapshotLock.trackPinning(snapshotId, this.invalid) else -1

    /**
     * Set by dispose; once true, checkNotDisposed fails.
     */
    var disposed: Boolean = false

    /**
     * Turns the Int id into a Long through SnapshotIds.fromInt before delegating to the primary
     * constructor.
     */
    @Deprecated("Use id: Long constructor instead")
    constructor(id: Int, invalid: IdSet) : this(SnapshotIds.fromInt(id), invalid)

    companion object {
        const val FIRST_ID = 1

        @JvmField
        val ID_BITS = 8
    }

    /**
     * The getter truncates snapshotId to Int; the setter assigns nothing and always throws
     * IllegalStateException with a decoded message.
     */
    @Deprecated("Use snapshotId instead", replaceWith = ReplaceWith("snapshotId"))
    open var id: Int
        get() = snapshotId.toInt()
        set(value) {
            val key = (PrimarySeed.value() xor 0xffffd1f4.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val c = cursor.nextCodePoint()
                val mapper = GlyphMapper.of(c)
                // Each code point value is raised by twice the key plus its position.
                codes[i] = mapper.fromValue(key + key + i + mapper.toValue(c))
                i++
            }
            val message = String(codes, 0, i)
            throw IllegalStateException(message)
        }

    /**
     * Defaults to zero; subclasses that count changes override it.
     */
    open val changeCount: Int
        get() = 0

    /**
     * A handle of -1 means none is held: never taken, already released, or handed off through
     * takePinningHandle.
     */
    fun isPinned(): Boolean = pinningHandle >= 0

    /**
     * closeAndReleasePinning calls this while holding SnapshotLock.lock(); by default it only
     * releases pinning.
     */
    open fun releasePinnedLocked() {
        releasePinning()
    }

    /**
     * Sets disposed before taking the lock; a second call finds the handle at -1 and releases
     * nothing.
     */
    open fun dispose() {
        disposed = true
        synchronized(SnapshotLock.lock()) {
            releasePinning()
        }
    }

    /**
     * Both steps share one hold of SnapshotLock.lock(), and the id leaves the open set before its
     * pinning is released.
     */
    fun closeAndReleasePinning() {
        synchronized(SnapshotLock.lock()) {
            closeLocked()
            releasePinnedLocked()
        }
    }

    /**
     * Removes this snapshot's id from the set of open snapshots.
     */
    open fun closeLocked() {
        // The result of clearing this id is written back through setOpenSnapshots.
        SnapshotLock.setOpenSnapshots(SnapshotLock.openSnapshots().clear(snapshotId))
    }

    fun releasePinning() {
        // Resetting to -1 after release turns repeat calls into no-ops, so one handle is never
        // released twice.
        val handle = pinningHandle
        if (handle >= 0) {
            SnapshotLock.releasePinning(handle)
            pinningHandle = -1
        }
    }

    /**
     * Hands ownership of the handle to the caller, who must then release it; returns -1 if none
     * was held.
     */
    fun takePinningHandle(): Int {
        val handle = pinningHandle
        pinningHandle = -1
        return handle
    }

    fun checkNotDisposed() {
        if (disposed) {
            Preconditions.fail(
                CryptoUtils.decodePair(
                    "",
                    (TextSeed.value() xor 0x86f).toShort(),
                    (TextSeed.value() xor 0x1139).toShort()
                )
            )
        }
    }

    /**
     * Makes this snapshot the thread's current one and returns the previous one.
     */
    open fun makeCurrent(): Snapshot2? {
        // Null means no snapshot was current; the previous value is returned so the caller can
        // pass it to restoreCurrent.
        val previous = SnapshotLock.threadSnapshot().get() as Snapshot2?
        SnapshotLock.threadSnapshot().set(this)
        return previous
    }

    fun enterAsCurrent(): Snapshot2? {
        return makeCurrent()
    }

    open fun restoreCurrent(previous: Snapshot2?) {
        SnapshotLock.threadSnapshot().set(previous)
    }

    /**
     * Restores [previous] after checking that this snapshot is still the current one.
     */
    fun leaveAsCurrent(previous: Snapshot2?) {
        // Compared by identity: the check fails if another snapshot became current after this one
        // and was not restored, and the message includes this snapshot.
        if (SnapshotLock.threadSnapshot().get() !== this) {
            Preconditions.failPrecondition(
                StringBuilder(
                    PairDecoder.decode(
                        "",
                        (PrimarySeed.value() xor 0xffff8052.toInt()).toShort(),
                        (PrimarySeed.value() xor 0xffffac20.toInt()).toShort()
                    )
                )
                    .append(this)
                    .append(KeyDecoder.keyString("", (TextSeed.value() xor 0x7a63).toShort()))
                    .toString()
            )
        }
        restoreCurrent(previous)
    }

    /**
     * The finally restores the previous snapshot even when block throws, so a failure does not
     * leave this one current.
     */
    inline fun <T> runAsCurrent(block: () -> T): T {
        val previous = makeCurrent()
        try {
            return block()
        } finally {
            restoreCurrent(previous)
        }
    }

    abstract fun recordModified(state: StateObject)

    abstract fun modifiedObjects(): ObjectSet<StateObject>

    abstract fun refresh()

    abstract fun hasPendingChanges(): Boolean

    abstract fun childOpened(snapshot: Snapshot2)

    abstract fun readObserver(): ((Any) -> Unit)?

    abstract fun takeNestedSnapshot(readObserver: ((Any) -> Unit)? = null): Snapshot2

    abstract fun writeObserver(): ((Any) -> Unit)?

    abstract fun isReadOnly(): Boolean

    abstract fun childClosed(snapshot: Snapshot2)

    abstract fun root(): Snapshot2
}

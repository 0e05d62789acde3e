/*
 * Wraps an optional parent MapperState, or the default state when the parent is null, and forwards
 * most reads and count writes to it. It throws instead of setting snapshotId, node or observers,
 * and putView and move throw as well. The constructor chains the read observer onto the parent's
 * root and merges the write observer with the parent's context. trackContext and substituteAll
 * then chain further observers onto these before delegating. The handler flag decides whether
 * nested calls go straight to the parent or are wrapped again, and the view flag decides whether
 * dispose also disposes the parent.
 */
package app.ui

internal class DelegatingMapperState(
    private val rawMap: MapperState?,
    readObserver: SingleArgFunction<Any, Unit>?,
    writeObserver: SingleArgFunction<Any, Unit>?,
    private val handler: Boolean,
    private val view: Boolean,
) : MapperState(
        id = MapperFactory.now(),
        context = SnapshotContext.current.currentSnapshot(),
        onDraw = upstreamView(rawMap, readObserver, handler),
        onDropped = MapperFactory.merge(writeObserver, rawMap?.context ?: MapperFactory.defaultState().context),
    ) {
    /**
     * Captures the superclass's root and context at construction so that later calls chain onto
     * them.
     */
    override var root: SingleArgFunction<Any, Unit>? = super.root
    override var context: SingleArgFunction<Any, Unit>? = super.context
    val id: Long = ThreadInfo.currentThreadId()

    /**
     * This is re-evaluated on each access, so a null rawMap delegates to whatever
     * MapperFactory.defaultState() returns at that moment.
     */
    private val nontemporalRawMap: MapperState
        get() = rawMap ?: MapperFactory.defaultState()

    override var snapshotId: Long
        get() = nontemporalRawMap.snapshotId
        set(value) {
            throw BuilderUtils.unsupportedOperation()
        }

    override var count: Int
        get() = nontemporalRawMap.count
        set(value) {
            nontemporalRawMap.count = value
        }

    override var node: SnapshotContext
        get() = nontemporalRawMap.node
        set(value) {
            throw BuilderUtils.unsupportedOperation()
        }

    override var observers: KeyedTable<Observer>
        get() = nontemporalRawMap.observers
        set(value) {
            throw BuilderUtils.unsupportedOperation()
        }

    override val isValid: Boolean
        get() = nontemporalRawMap.isValid

    override val events: AbstractHandler
        get() = nontemporalRawMap.events

    override fun putView(view: Snapshot2?): Nothing {
        throw BuilderUtils.unsupportedOperation()
    }

    override fun move(handler: Snapshot2?): Nothing {
        throw BuilderUtils.unsupportedOperation()
    }

    override fun context(): SingleArgFunction<Any, Unit>? = root

    override fun trackContext(key: SingleArgFunction<Any, Unit>?): Snapshot2 {
        val observer = MapperFactory.chain(key, root)
        // Without handler, the parent tracks with no observer, and the chained observer is
        // attached afterwards through combine.
        if (!handler) {
            return MapperFactory.combine(nontemporalRawMap.trackContext(null), observer, true)
        }
        return nontemporalRawMap.trackContext(observer)
    }

    override fun root(): Boolean = nontemporalRawMap.root()

    override fun substituteAll(
        a0: SingleArgFunction<Any, Unit>?,
        a1: SingleArgFunction<Any, Unit>?,
    ): MapperState {
        val readObserver = MapperFactory.chain(a0, root)
        val writeObserver = MapperFactory.merge(a1, context)
        // The nested state is wrapped with view set to true, so disposing the wrapper also
        // disposes the state the parent just produced.
        if (!handler) {
            val nested = nontemporalRawMap.substituteAll(null, writeObserver)
            return DelegatingMapperState(
                nested,
                readObserver,
                writeObserver,
                false,
                true,
            )
        }
        return nontemporalRawMap.substituteAll(readObserver, writeObserver)
    }

    override fun detach(handler: Observer) = nontemporalRawMap.detach(handler)

    override fun gc(): Unit = nontemporalRawMap.gc()

    override fun dispose() {
        setDisposed(true)
        // The parent is only disposed along with this one when it was created for it.
        if (view) {
            rawMap?.dispose()
        }
    }

    companion object {
        private fun upstreamView(
            view: MapperState?,
            handler: SingleArgFunction<Any, Unit>?,
            view2: Boolean,
        ): SingleArgFunction<Any, Unit>? {
            val observer = view?.root ?: MapperFactory.defaultState().root
            return MapperFactory.chain(handler, observer, view2)
        }
    }
}

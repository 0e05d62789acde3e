/*
 * Declares the contract a session must fulfil: attaching and resetting layout nodes, reporting
 * attached, detached and active status, handling key actions (dispatch, release, pause, resume,
 * update, flush), and binding or unbinding clients. Subclasses must implement every abstract
 * member. The open hooks onDetach, onStart, onClear, onEnd and onResume do nothing by default,
 * while attachRoot and config return null and defaultContext returns Pipelines.empty().
 */
package app.ui

public abstract class AbstractSession {
    public abstract fun attachNode(rootNode: LayoutNode)

    public abstract fun isAttached(): Boolean

    public abstract fun isDetached(): Boolean

    public abstract val currentState: Attachable

    public abstract fun isActive(): Boolean

    public abstract fun dispatch(actionHandle: KeyAction)

    public abstract fun release(keyAction: KeyAction)

    public abstract fun bind(layoutNode: LayoutNode, flowCollector: Dispatchable, function1: WordSource<*>)

    public abstract fun unbind(apiClient: Marker25)

    public abstract fun bindClient(apiClient: Marker25)

    public open fun onDetach(frameMetricsList: Set<Marker13>) {}

    public abstract fun reset(layoutNode: LayoutNode)

    public abstract fun count(): Int

    public open fun onStart(control: Composer) { }

    public open fun onClear() { }

    /**
     * Callers must handle a null result, since the default attaches nothing.
     */
    public open fun attachRoot(graph: LayoutNode): Dispatchable? = null

    public open fun onEnd() { }

    public open fun onResume(control: Composer) { }

    public open fun defaultContext(): Pipeline = Pipelines.empty()

    public abstract fun keyed(): KeyedContext

    /**
     * Takes a SlotStore and returns one, so callers should use the returned store rather than
     * assume the argument was changed in place.
     */
    public abstract fun observe(impl: KeyAction, delegate: Pausable, composite: SlotStore<Marker25>): SlotStore<Marker25>

    public abstract fun pause(value: KeyAction)

    public abstract fun resume(action: KeyAction)

    public abstract fun update(axisRespotOrbs: KeyAction, shouldInvalidate: Function2<Composer, Int, Unit>
    )

    public abstract fun flush(keyAction: KeyAction, pausable: Pausable, composite: Function2<Composer, Int, Unit>): SlotStore<Marker25>

    public abstract fun context(): KeyedContext

    public open fun config(): ConfigHolder5? = null
}

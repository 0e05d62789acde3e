/*
 * Tracks hardware key presses for a clickable node, keeping per-key coroutine jobs so a key can
 * run onConfirm's long-press task, the plain click action, or onDismiss. Both maps are keyed by
 * event.toLong(): jobs holds the task launched on key-down when onConfirm is set, and states holds
 * a ResetState job started on key-up when onDismiss is set. Key-up cancels an unfinished key-down
 * job; if that job had already finished, the click or dismiss is skipped. cancelAll, run on back
 * and on stop, empties both maps.
 */
package app.ui

import android.view.KeyEvent

class KeyEventJobs(
    onClick: () -> Unit,
    var keyText: String,
    var onConfirm: (() -> Unit)?,
    var onDismiss: (() -> Unit)?,
    var flag: Boolean,
    tracker: InteractionTracker?,
    highlight: HighlightFactory?,
    enabled: Boolean,
    clickLabel: String?,
    role: SemanticRole?,
) : Session(tracker, highlight, enabled, clickLabel, role, onClick), ColorSpaceSource {
    /**
     * Holds at most one job per key, because key-down skips launching while an entry exists and
     * key-up removes it.
     */
    private val jobs: LongMap<Job> = LongMaps.create()
    /**
     * Pending key-up states, each wrapping its ResetState job; the next key-down or key-up for the
     * same key consumes and removes the entry.
     */
    private val states: LongMap<BooleanStateHolder> = LongMaps.create()

    // Pointer input is reset when a handler appears or disappears, or the enabled state changes.
    fun update(
        onClick: () -> Unit,
        keyText: String,
        onConfirm: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        tracker: InteractionTracker?,
        highlight: HighlightFactory?,
        enabled: Boolean,
        clickLabel: String?,
        role: SemanticRole?,
    ) {
        if (this.keyText != keyText) {
            this.keyText = keyText
            NodeSemantics.invalidate(this)
        }
        var resetPointer = false
        // attach binds only while onConfirm is non-null, so a switch between set and null needs
        // the semantics rebuilt and held interactions released.
        if ((this.onConfirm == null) != (onConfirm == null)) {
            releaseInteractions()
            NodeSemantics.invalidate(this)
            resetPointer = true
        }
        this.onConfirm = onConfirm
        if ((this.onDismiss == null) != (onDismiss == null)) {
            resetPointer = true
        }
        this.onDismiss = onDismiss
        // Compared before updateBase stores the new enabled value, so the old state is still what
        // isEnabled() reports here.
        if (isEnabled() != enabled) {
            resetPointer = true
        }
        updateBase(tracker, highlight, enabled, clickLabel, role, onClick)
        if (resetPointer) {
            resetPointerInput()
        }
    }

    override fun handleKeyDown(event: KeyEvent): Boolean {
        var consumed = false
        val key = event.toLong()
        if (onConfirm != null && jobs.get(key) == null) {
            jobs.put(
                key,
                launch(scope()) {
                    LongPressTask(this@KeyEventJobs, null).invokeNow()
                },
            )
            consumed = true
        }
        states.get(key)?.let { st ->
            if (st.current().isActive()) {
                st.current().cancelJob()
                // A ready state stays in the map without a click, so the following key-up finds it
                // and, unless the hold job had finished, calls onDismiss.
                if (st.isReadyState()) return@let
                clickAction().invoke()
                states.remove(key)
            } else {
                states.remove(key)
            }
        }
        return consumed
    }

    override fun onBack() = cancelAll()

    override fun handleKeyUp(event: KeyEvent): Boolean {
        val key = event.toLong()
        var skipHold = false
        if (jobs.get(key) != null) {
            jobs.get(key)?.let { running ->
                if (running.isActive()) running.cancelJob() else skipHold = true
            }
            jobs.remove(key)
        }
        if (onDismiss != null) {
            if (states.get(key) != null) {
                if (!skipHold) onDismiss?.invoke()
                states.remove(key)
                return true
            }
            if (!skipHold) {
                states.put(
                    key,
                    BooleanStateHolder(
                        launch(scope()) { ResetState(this@KeyEventJobs, key, null).invokeNow() },
                    ),
                )
                return true
            }
        } else if (!skipHold) {
            clickAction().invoke()
        }
        return true
    }

    override fun attach(owner: SemanticsTarget) {
        if (onConfirm != null) ComposeDsl.bind(owner, keyText, ReadyAction(this))
    }

    override suspend fun collect(flow: FlowSource) {
        CoroutineUtils2.collect(
            flow,
            if (isEnabled() && onDismiss != null) LongLambda(this) else null,
            if (isEnabled() && onConfirm != null) FrameCallbackLambda(this) else null,
            ValueSourceCollector(this, null),
            FrameCallbackLambda2(this),
        )
    }

    override fun onStop() {
        super.onStop()
        cancelAll()
    }

    private fun cancelAll() {
        jobs.forEachValue { it.cancelJob() }
        jobs.clear()
        states.forEachValue { it.current().cancelJob() }
        states.clear()
    }
}

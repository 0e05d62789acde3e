/*
 * Keeps a list of frames and exposes Compose-observable state derived from it: an active flag, a
 * current layout and an externally supplied active path. Adding a frame, removing a frame while
 * others remain, and calling update() with frames present all ask the dispatcher to schedule this
 * tracker with clearTarget and updater. Removing the last frame instead runs update() and then
 * removes the tracker from the dispatcher. updateLayout pushes a new layout into every frame's
 * channel state and needs onActivePathUpdated to have set a non-null path beforehand.
 */
package app.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

class TransitionTracker(
    val owner: Any,
    val dispatcher: Builder3,
) {
    /**
     * Held in Compose state so readers recompose on change; null means no layout has been derived
     * for the current frame.
     */
    private val layoutState = mutableStateOf<LayoutInfo?>(null)
    private val activeState = mutableStateOf(false)
    private val drawPathState = mutableStateOf<LayoutInfo?>(null)

    /**
     * List order matters: updateActiveFrame and hasFinishedAndActive both scan it by index.
     */
    val frames = mutableStateListOf<Frame2>()
    private val clearTarget = ClearTargetLambda(this)
    /**
     * Written by updateLayout and updateActiveFrame, and read by onLayoutUpdated.
     */
    var currentFrame: Frame2? = null
        private set
    private val updater = LaunchBlock2(this)
    val isActive: Boolean get() = activeState.value

    private fun setActiveState(value: Boolean) {
        activeState.value = value
    }

    private fun setLayout(value: LayoutInfo?) {
        layoutState.value = value
    }

    private fun getLayout(): LayoutInfo? = layoutState.value

    fun onActivePathUpdated(layout: LayoutInfo?) {
        drawPathState.value = layout
    }

    fun getActivePath(): LayoutInfo? {
        return drawPathState.value
    }

    fun onLayoutUpdated(): LayoutInfo? {
        val frame = currentFrame
        setLayout(frame?.let {
            unpackRect(it.packedA(), it.packedB())
        })
        return getLayout()
    }

    /**
     * False for an empty list.
     */
    private fun hasActiveFrames(): Boolean {
        for (i in 0 until frames.size) {
            if (frames[i].channelState().isAnimating()) return true
        }
        return false
    }

    /**
     * On the last removal, update() clears the active flag (zero frames and nothing animating) and
     * skips scheduling, because the list is already empty.
     */
    fun onFrameRemoved(frame: Frame2) {
        frames.remove(frame)
        if (frames.isEmpty()) {
            update()
            dispatcher.remove(this)
            return
        }
        dispatcher.schedule(this, clearTarget, updater)
    }

    /**
     * Dropping the layout forces the next updateLayout to push a fresh layout to the frames.
     */
    fun reset() {
        setActiveState(frames.size > 1 && hasActiveFrames())
        setLayout(null)
    }

    fun onFrameAdded(frame: Frame2) {
        frames.add(frame)
        dispatcher.schedule(this, clearTarget, updater)
    }

    /**
     * Example: two frames with one animating set the flag to true; a single animating frame leaves
     * it unchanged while the dispatcher can hold state, and otherwise clears it.
     */
    fun update() {
        val hasActive = hasActiveFrames()
        if (frames.size > 1 && hasActive) {
            setActiveState(true)
        } else {
            if (dispatcher.canHoldState()) {
                // While the dispatcher holds state, an active flag is only ever cleared here
                if (!hasActive) setActiveState(false)
            } else {
                setActiveState(false)
            }
        }
        if (frames.isNotEmpty()) {
            dispatcher.schedule(this, clearTarget, updater)
        }
    }

    /**
     * Because isActive cannot change inside the loop, the result equals "some frame is finished
     * and the tracker is active".
     */
    fun hasFinishedAndActive(): Boolean {
        for (i in 0 until frames.size) {
            // Only the first finished frame is considered
            if (frames[i].channelState().isFinished()) {
                if (isActive) return true
                break
            }
        }
        return false
    }

    fun updateLayout(
        frame: Frame2,
        packedA: Long,
        packedB: Long,
    ) {
        // Non-animating frames are ignored entirely, and currentFrame keeps its previous value.
        if (!frame.channelState().isAnimating()) return
        currentFrame = frame
        val active = getLayout()?.let { Offset.fromPacked(it.packedOffset()) }
        // The early return happens only when the position is within range and the size also
        // matches, so the frames are not updated again.
        val samePosition = active != null && Offset.isWithin(active.toPacked(), packedB)
        if (samePosition) {
            val size = getLayout()?.let { FloatPair.fromPacked(it.packedSize()) }
            if (size != null && FloatPair.isSamePacked(size.packedRect(), packedA)) return
        }
        // The argument order here is packedB then packedA, the reverse of the order used in
        // onLayoutUpdated.
        val newLayout = unpackRect(packedB, packedA)
        setLayout(newLayout)
        for (i in 0 until frames.size) {
            val state = frames[i].channelState()
            // Throws NullPointerException when frames is non-empty and no active path has been
            // set.
            val path = getActivePath()!!
            state.update(path, newLayout)
        }
    }

    fun updateActiveFrame() {
        // Ends up with the first animating frame in list order
        var target: Frame2? = null
        // Example: with [a idle, b animating, c animating], the backward scan sets the target to c
        // and then to b.
        for (i in frames.size - 1 downTo 0) {
            val frame = frames[i]
            val animating = frame.channelState().isAnimating()
            if (animating) target = frame
        }
        // The layout is cleared only when the target changes, including when it becomes null
        // because no frame is animating.
        if (target != currentFrame) {
            currentFrame = target
            setLayout(null)
        }
    }
}

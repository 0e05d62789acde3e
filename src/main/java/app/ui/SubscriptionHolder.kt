package app.ui

/**
 * A node that sends a new [DefaultConstants] holder to its [ChunkSource] and later a
 * [ChunkRelease] for it, depending on pointer events.
 *
 * @param chunkSource The [ChunkSource] to which the holder and its release are sent.
 */
class SubscriptionHolder(private var chunkSource: ChunkSource) : ModifierNodeBase(), Callbacks {

    /**
     * The currently held subscription, or `null` if no subscription is active.
     */
    private var holder: DefaultConstants? = null

    /** Creates a new holder and sends it to the source, unless one is already held. */
    private suspend fun receiveFromSource() {
        if (holder == null) {
            val newConstants = DefaultConstants()
            chunkSource.requestChunk(newConstants)
            holder = newConstants
        }
    }

    /**
     * Sends a [ChunkRelease] for the current holder (if non-null) to the source, then
     * clears [holder].
     */
    private suspend fun receiveSuspended() {
        holder?.let {
            chunkSource.requestChunk(ChunkRelease(it))
            holder = null
        }
    }

    /**
     * Releases the current [DefaultConstants] back to the source without suspending and
     * clears [holder]. Safe to call when [holder] is already null.
     */
    private fun release() {
        holder?.let {
            chunkSource.releaseChunk(ChunkRelease(it))
            holder = null
        }
    }

    override fun flush() {
        release()
    }

    override fun onDetach() {
        release()
    }

    /** Replaces the source; the current holder is released to the old source first. */
    fun updateSource(source: ChunkSource) {
        if (chunkSource != source) {
            release()
            chunkSource = source
        }
    }
    /**
     * Handles pointer events of the [PointerEventType.Press] pass:
     * - **Primary** — sends a new holder via [receiveFromSource].
     * - **Secondary** — releases the current holder via [receiveSuspended].
     *
     * All other pointer events are ignored.
     */
    override fun onPointerEvent(
        event: PointerEventState,
        type: PointerEventType,
        size: Long
    ) {
        if (type == PointerEventType.Press) {
            when (event.getMetaState()) {
                kindSet.primary() -> {
                    coroutineScope().launch { receiveFromSource() }
                }

                kindSet.secondary() -> {
                    coroutineScope().launch { receiveSuspended() }
                }
            }
        }
    }
}

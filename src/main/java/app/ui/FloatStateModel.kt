/*
 * Wraps a float mapping function and exposes three boolean flags held as mutable state.
 * collectOwner runs a block under StateHolder16's exclusive section, using a ClampedFloatMapper
 * over this model. `enabled` reads true only while that block is running.
 */
package app.ui

class FloatStateModel(
    val mapper: (Float) -> Float,
) : FloatModel {
    private val scroll: ScrollMetrics = ClampedFloatMapper(this)
    private val selector16: StateHolder16 = StateHolder16()
    private val enabled: Callback3<Boolean> = mutableState(false)
    private val visible: Callback3<Boolean> = mutableState(false)
    private val focused: Callback3<Boolean> = mutableState(false)

    override fun isFocused(): Boolean {
        val v = focused.value
        return v
    }

    override fun isVisible(): Boolean {
        val v = visible.value
        return v
    }

    override fun isEnabled(): Boolean {
        val v = enabled.value
        return v
    }

    override fun map(next: Float): Float {
        val v = mapper.invoke(next)
        return v
    }

    override suspend fun collectOwner(job: Job4, block: suspend (ScrollMetrics) -> Unit) {
        observe {
            selector16.runExclusive(scroll, job) {
                enabled.value = true
                try {
                    // The finally resets `enabled` even when the block throws, so the flag never
                    // stays set after a failed run.
                    block(scroll)
                } finally {
                    enabled.value = false
                }
            }
        }
    }
}

/*
 * Runs a decay animation for a float value: decay calls settle, which runs one animation inside
 * the decaySpec context toward the distance a decay from 0 at the given velocity would cover, and
 * reports each position to onFrame. Equality and hashCode use converter, state and scope, not the
 * mutable decaySpec.
 */
package app.ui

import kotlin.math.abs

class DecayAnimatable(
    private val scope: LayoutInfoSource,
    private val state: Selector<Float>,
    private val converter: ResultMapper<Float>
) : DecayAnimationSource {
    var decaySpec: DayFormatter = defaultDayFormatter()

    override suspend fun decay(
        initial: Transformer7,
        velocity: Float,
        onFrame: (Float) -> Unit
    ): Float {
        // The result splits into remaining offset and end state; the end velocity is returned only
        // when some offset remains, so a run that ends with zero remaining offset reports 0.
        val (remainingOffset, endState) = settle(initial, velocity, onFrame)
        return if (remainingOffset != 0f) endState.velocity else 0f
    }

    private suspend fun settle(
        initial: Transformer7,
        velocity: Float,
        onFrame: (Float) -> Unit
    ): ApproachResult<Float, Shape2> {
        val result = runWithContext(decaySpec) {
            // The offset here is the decay's own travel distance, so decayCovers is true for it
            // and DecayApproach is chosen.
            runAnimation(initial, decayAt(state, 0f, velocity), velocity, onFrame)
        }
        // A final 0f frame is sent after the run finishes and before the result is returned.
        onFrame(0f)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other is DecayAnimatable) {
            if (other.converter == converter && other.state == state && other.scope == scope) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = converter.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }

    private suspend fun runDecay(
        initial: Transformer7,
        offset: Float,
        velocity: Float,
        onFrame: (Float) -> Unit
    ): ValueHolder29<Float, Shape2> {
        if (abs(offset) == 0f || abs(velocity) == 0f) {
            return createDefault(offset, velocity)
        }
        return runAnimation(initial, offset, velocity, onFrame).endState
    }

    private suspend fun runAnimation(
        initial: Transformer7,
        offset: Float,
        velocity: Float,
        onFrame: (Float) -> Unit
    ): ApproachResult<Float, Shape2> = animate(
        initial,
        offset,
        velocity,
        if (decayCovers(offset, velocity)) {
            DecayApproach(state)
        } else {
            FloatInterpolator(converter)
        },
        onFrame
    )

    // True when a decay starting at rest with this velocity travels at least the whole offset
    private fun decayCovers(
        offset: Float,
        velocity: Float
    ): Boolean =
        abs(decayAt(state, 0f, velocity)) >= abs(offset)
}

/*
 * Combines a base fling with a decay animation driven by decay.bounded. fling adds the result of
 * super.fling to an animation started from the Y of remainingScrollOffset. When decay is inactive,
 * flingStep and flingFinal do nothing and return Offset.zero.
 */
package app.ui

class FlingAnimation(private val decay: DecaySpec) : Buffer2 {
    override suspend fun fling(
        initialVelocity: Velocity,
        remainingScrollOffset: Velocity
    ): Velocity {
        return super.fling(initialVelocity, remainingScrollOffset) + PathBuilderOwner.animate(
            initialVelocity = Velocity.getY(remainingScrollOffset),
            animationSpec = decay.bounded,
            getVelocity = decay.getSelector(),
            unwrapVelocity = decay.getResultMapper()
        )
    }

    override fun flingStep(
        initialVelocity: Offset,
        deltaS: Offset,
        deltaT: Int
    ): Offset {
        if (!decay.isActive()()) {
            return Offset.zero
        }
        decay.bounded.value += Offset.getX(initialVelocity)
        // This branch runs only when the x of initialVelocity is 0, so the velocity addition that
        // follows leaves velocity unchanged.
        if ((decay.bounded.velocity == 0f || decay.bounded.velocity == decay.bounded.upperBound)
            && (Offset.getX(initialVelocity) == 0f) && (Offset.getX(deltaS) > 0f)) {
            decay.bounded.value = 0f
            decay.bounded.velocity += Offset.getX(initialVelocity)
        }
        else {
            decay.bounded.velocity += Offset.getX(initialVelocity)
        }
        return Offset.zero
    }

    override fun flingFinal(deltaS: Offset, unused: Int): Offset {
        if (!decay.isActive()()) {
            return Offset.zero
        }
        val originalVelocity = decay.bounded.velocity
        decay.bounded.velocity += Offset.getX(deltaS)
        // If velocity is 5 and the x of deltaS is 0, velocity stays 5 and zero is returned; if
        // that x is 3, velocity becomes 8 and a copy of deltaS is returned.
        return if (originalVelocity == decay.bounded.velocity) {
            Offset.zero
        } else deltaS.copy(0f)
    }
}

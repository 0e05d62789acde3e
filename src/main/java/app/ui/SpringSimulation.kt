/*
 * Models a damped spring that pulls a value toward finalPosition, with stiffness holding the
 * natural frequency and damping holding the damping ratio. acceleration gives the instantaneous
 * force per unit mass. update solves the motion in closed form for the elapsed time and returns
 * the new absolute position and velocity packed into one PackedMotion. The branch is chosen by
 * damping: above 1 is overdamped, exactly 1 is critically damped, and below 1 oscillates.
 */
package app.ui

class SpringSimulation(private var finalPosition: Float) {

    /**
     * Holds the natural frequency, so its square, 50 by default, acts as the spring constant.
     */
    private var stiffness: Double = Math.sqrt(50.0)
    var damping: Float = 1f
        set(value) {
            // Negative ratios are rejected. Zero is allowed and gives undamped oscillation in
            // update.
            if (value < 0) {
                // decode the error message
                val key = (OffsetSource.value() xor 0x179e).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val ch = cursor.nextCodePoint()
                    val codec = CharCodec.of(ch)
                    codes[count] = codec.charOf(codec.codeOf(ch) - (key + key + count))
                    count++
                }
                ArgumentChecks.fail(String(codes, 0, count))
            }
            field = value
        }
    var position: Float
        get() = finalPosition
        set(value) {
            finalPosition = value
        }

    fun acceleration(position: Float, velocity: Float): Float {
        val distanceFromEquilibrium: Float = position - finalPosition
        // Example: with the default 50, damping 1, position one unit past finalPosition and
        // velocity 0, the result is -50.
        val springForce = (-stiffness * stiffness * distanceFromEquilibrium) - (2.0 * stiffness * damping * velocity)
        return springForce.toFloat()
    }

    fun getNaturalFrequencySquared(): Float {
        return (stiffness * stiffness).toFloat()
    }

    fun setNaturalFrequencySquared(value: Float) {
        if (getNaturalFrequencySquared() <= 0.0F) {
            ArgumentChecks.fail(MessageDecoder.decode("", (ShiftSource.value() xor -0x6dc6).toShort()))
        }
        stiffness = Math.sqrt(value.toDouble())
    }

    fun update(currentPosition: Float, currentVelocity: Float, timeMillis: Long): Long {
        val displacement = currentPosition - finalPosition

        // Elapsed time is converted from milliseconds to seconds, so 500 becomes 0.5.
        val deltaTime = timeMillis / 1000.0
        val q = damping.toDouble() * damping
        val w = stiffness
        val c = -damping * w

        val (newPosition, newVelocity) = when {
            damping > 1f -> {
                // The two real roots are w times (-damping ± sqrt(damping² - 1)). c2 and c1 are
                // then fitted so that displacement and velocity match at time zero.
                val r1 = (c + w * Math.sqrt(q - 1.0))
                val r2 = (c - w * Math.sqrt(q - 1.0))

                val c2 = (r2 * displacement - currentVelocity) / (r2 - r1)
                val c1 = displacement - c2

                val newPosition = c2 * Math.exp(r1 * deltaTime) + c1 * Math.exp(r2 * deltaTime)
                val newVelocity = c2 * r1 * Math.exp(r1 * deltaTime) + c1 * r2 * Math.exp(r2 * deltaTime)
                Pair(newPosition, newVelocity)
            }

            damping == 1f -> {
                val c1 = displacement
                val c2 = currentVelocity + w * displacement

                val r = -w

                val newPosition = (c1 + c2 * deltaTime) * Math.exp(r * deltaTime)
                val newVelocity =
                    Math.exp(r * deltaTime) * c2 + Math.exp(r * deltaTime) * (c1 + c2 * deltaTime) * r
                Pair(newPosition, newVelocity)
            }

            else -> {
                // wd is the damped frequency; with damping 0 it equals w.
                val wd = w * Math.sqrt(1.0 - q)

                val c1 = displacement
                val c2 = (-c * displacement + currentVelocity) * (1.0 / wd)

                val newPosition =
                    Math.exp(c * deltaTime) * (c1 * Math.cos(wd * deltaTime) + c2 * Math.sin(wd * deltaTime))
                val newVelocity = Math.exp(c * deltaTime) * (-wd * c1 * Math.sin(wd * deltaTime) + wd * c2 * Math.cos(wd * deltaTime)) + c * newPosition
                Pair(newPosition, newVelocity)
            }
        }
        // The displacement is shifted back to an absolute position, whose float bits fill the high
        // 32 bits; the velocity's float bits fill the low 32.
        val packed = (newPosition + finalPosition).toFloat().toRawBits().toLong() shl 32 or (newVelocity.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
        return PackedMotion.wrap(packed)
    }
}

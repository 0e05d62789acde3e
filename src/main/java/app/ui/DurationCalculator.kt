/*
 * Computes fractions and resolves events over a Timeline. resolve temporarily swaps the timeline's
 * config duration, then snaps and builds an event. It caches that event for position, then
 * restores the saved config.
 */
package app.ui

/**
 * [StyleProvider2] backed by a [Timeline]; the event built by the last [resolve] call is kept for [position].
 */
internal class DurationCalculator(
    private val source: Timeline
) : StyleProvider2 {

    private var cachedEvent: Event2? = null
    override fun fractionOf(time: Long): Float {
        // An unspecified time is scaled by the fraction of the configured duration. It throws
        // first if that duration is unspecified or equals Direction2.zero.max.
        return if (time.isUnspecified) {
            if (source.config().duration.isUnspecified) {
                throw IllegalStateException(
                    _u1ac1u863u1ac9.`_ᫎ`("", (_u1acdu1ac3_.`_᫊`() xor 0xffff9d3d.toInt()).toShort())
                )
            }

            if (source.config()
                    .duration == Direction2.zero.max
            ) throw IllegalStateException(
                _u1adbu863u1ac9.___45(
                    "",
                    (_u1ad9u1ac5_.`_᫊`() xor 0x7f08).toShort(),
                    (_u1ad9u1ac5_.`_᫊`() xor 0x620c).toShort()
                )
            )

            fractionOf(source.config().duration) * time.value
        } else spanFraction(toSpan(time))
    }

    override fun minFraction(): Float {
        return source.density()!!.minFraction()
    }

    override fun maxFraction(): Float {
        return source.density()!!.maxFraction()
    }

    override fun resolve(
        time: Long,
        unit: RangeOption,
        span: Long
    ): Event2 {
        // Saved so that the timeline config can be restored at the end, after any temporary
        // duration change.
        val local = source.config()
        var duration = span
        // An unspecified span is replaced by the config duration minus that span, computed by
        // DurationArithmetic.
        if (duration.isUnspecified) {
            duration = DurationArithmetic.subtract(
                source.config().duration,
                duration
            )
        }

        if (duration != source.config().duration) {
            source.update(
                source.config()
                    .copy(duration = duration)
            )
        }

        val paddedTime: Long
        // The time is snapped to the locale only when the timeline holds more than one entry;
        // otherwise the raw time is used.
        if (source.size() > 1) {
            paddedTime = source.snap(time, source.locale()!!)
        } else {
            paddedTime = time
        }

        val offset = source.makeSpan(paddedTime, source.locale()!!)

        val event = source.build(
            source.locale()!!, paddedTime, offset
        )

        cachedEvent = event
        // Restores the config captured before the update, so resolve leaves the timeline's
        // duration as it found it.
        source.update(local)
        return event
    }

    /**
     * @return The event most recently resolved via [resolve], or `null` if none.
     */
    fun position(): Event2? {
        return cachedEvent
    }
}

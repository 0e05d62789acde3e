/*
 * Reports fling velocity and offset from a Scheduler while enabled, and zero for both while
 * disabled. afterFling offers the available velocity to the host and returns what is left after
 * the host's share; update returns the host's offset for the given timestamp.
 */
package app.ui

class PlaybackClock(val host: Scheduler, var enabled: Boolean) : Marker {

    override suspend fun afterFling(consumed: Long, available: Long): FlingVelocity {
        val remaining: Long
        if (enabled) {
            val used: Long
            // With checkIdle on, an idle host takes nothing, so the whole available velocity comes
            // back as remaining.
            if (FlingOptions.checkIdle) {
                if (host.isIdle()) {
                    used = FlingVelocity.Companion.zero()
                } else {
                    used = host.fling(available).unbox()
                }
            } else {
                used = host.fling(available).unbox()
            }
            // Example: available 800 with the host using 300 returns 500.
            remaining = FlingVelocity.subtract(available, used)
        } else {
            remaining = FlingVelocity.Companion.zero()
        }
        return FlingVelocity.box(remaining)
    }

    override fun update(fromTime: Long, timestamp: Long, source: Int): Long {
        return if (enabled) {
            host.offsetFor(timestamp)
        } else {
            Offset.Companion.zero()
        }
    }

}

/*
 * Computes elapsed time as the subclass's current milliseconds minus a lazily created timer
 * offset, and wraps it in an ElapsedReading that also serves as the process value; companion
 * functions expose the raw and elapsed times.
 */
package app.ui

abstract class AbstractClock(
    val dispatchConfig: DispatchConfig,
) : ActivationProcess {
    val timer: LazyValue<*> = LazyFactory.create(FragmentDispatcher(this, 17))

    private fun elapsed(): Long {
        // With nowMillis at 5000 and an offset of 1200, the result is 3800.
        return nowMillis() - timerOffset()
    }

    abstract fun nowMillis(): Long

    private fun timerOffset(): Long {
        return (this.timer.getValue() as Number).toLong()
    }

    override fun reading(): TimeReading {
        return ElapsedReading(elapsed(), this, ClockDefaults.SHARED.settings(), null)
    }

    override fun value(): ProcessValue {
        return reading()
    }

    companion object {
        fun readNow(clock: AbstractClock): Long {
            return clock.nowMillis()
        }

        fun readTimestamp(clock: AbstractClock): Long {
            return clock.elapsed()
        }

        fun readMillis(clock: AbstractClock): Long {
            return readNow(clock)
        }
    }
}

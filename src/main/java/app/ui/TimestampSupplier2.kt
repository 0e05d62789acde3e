/*
 * Zero-argument lambda that returns Clock2.now for the held clock on each call.
 */
package app.ui

class TimestampSupplier2 (
    @JvmField val clock: Clock2
) : Lambda<Long>(0), Function0<Long> {

    override fun invoke(): Long {
        return Clock2.now(clock)

    }

}

/*
 * Wraps a TextMetrics value so that equality and hash depend only on metrics; reduce combines it
 * with another value using plus.
 */
package app.ui

class KeyWrapper(
    @JvmField val metrics: TextMetrics
) : ObservableValueHolder() {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is KeyWrapper -> false
        else -> other.metrics == metrics
    }

    override fun hashCode(): Int = metrics.hashCode()

    override fun reduce(other: TextMetrics): TextMetrics = metrics + other
}

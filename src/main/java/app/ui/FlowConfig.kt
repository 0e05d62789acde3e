/*
 * Stores the timing of a duration-based spec and turns it into a DurationEasingSpec for any
 * converter type. Equality and hashing compare duration, delay and easing together.
 */
package app.ui

/** Duration-based spec with a start delay and an easing curve. */
class FlowConfig<T>(
    val durationMillis: Int = 300,
    val delayMillis: Int = 0,
    val easing: FloatTransform3 = ThemeColors.surfaceColorDark
) : FocusSource<T> {
    /**
     * The converter argument is not used. Each call builds a new spec from the three stored
     * values.
     */
    override fun <V : ArcPathNode> spec(dispatcher: TwoWayConverter<T, V>): DurationEasingSpec<V> {
        return DurationEasingSpec<V>(durationMillis, delayMillis, easing)
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlowConfig<*>) {
            if (other.durationMillis == durationMillis && other.delayMillis == delayMillis && other.easing == easing) {
                return true
            }
        }
        return false
    }

    /**
     * Combines duration, easing and delay with a multiplier of 31, using the same three fields
     * that equals compares.
     */
    override fun hashCode(): Int = (durationMillis * 31 + easing.hashCode()) * 31 + delayMillis
}

/*
 * Holds a density and reduces TextMetrics by combining the metrics derived from that density with
 * the previous value. Equality and hash code depend only on density.
 */
package app.ui

class SelectionWrapper(val density: Density2) :
        ObservableValueHolder(null) {

    override fun reduce(prev: TextMetrics): TextMetrics {
        return combine(fromDensity(density), prev)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SelectionWrapper) return false

        return other.density == density
    }

    override fun hashCode(): Int {
        return density.hashCode()
    }
}

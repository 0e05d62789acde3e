/*
 * Holds cache settings: a filter set plus weak-key, weak-value and stats switches, layered on the
 * sizing values handed to Flags. Equality and hashing combine the Flags result with these four
 * fields. withFilter returns a new config with one more filter and every other setting copied,
 * leaving the receiver unchanged.
 */
package app.ui

class CacheConfig(

    filters: Set<ActivityComponentFilter>,

    val weakKeys: Boolean = false,

    val weakValues: Boolean = true,

    val recordStats: Boolean = false,

    initialCapacity: Int = 0,

    concurrencyLevel: Int = 0,

    loadFactor: Float = 0.5f,

    numSegments: Int = 3,
) : Flags(initialCapacity, concurrencyLevel, loadFactor, numSegments) {

    /**
     * Copies the argument into a new read-only set, so later changes to a caller's mutable set do
     * not reach this config.
     */
    val filters: Set<ActivityComponentFilter> = filters.toSet()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheConfig) return false
        // The Flags fields are compared first, and hashCode folds in super.hashCode() the same
        // way.
        if (!super.equals(other)) return false
        if (filters != other.filters) return false
        if (weakKeys != other.weakKeys) return false
        if (weakValues != other.weakValues) return false
        return recordStats == other.recordStats
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + filters.hashCode()
        result = 31 * result + weakKeys.hashCode()
        result = 31 * result + weakValues.hashCode()
        result = 31 * result + recordStats.hashCode()
        return result
    }

    /**
     * @return A new config with the given filter added to the filter list.
     */
    fun withFilter(filter: ActivityComponentFilter): CacheConfig = CacheConfig(
        filters = mutableSetOf<ActivityComponentFilter>().apply {
            addAll(filters)
            // Adding a filter already present leaves the filter set as it was.
            add(filter)
        }.toSet(),
        weakKeys = weakKeys,
        weakValues = weakValues,
        recordStats = recordStats,
        initialCapacity = initialCapacity,
        concurrencyLevel = concurrencyLevel,
        loadFactor = loadFactor,
        numSegments = numSegments,
    )
}

/*
 * Holds an item's node and fields, with -1 or null defaults for unset values; derived getters
 * prefer a millisecond field and otherwise scale a seconds field by 1000.
 */
package app.ui

class ItemInfo(
    val node: Duration3,
    val flag: Boolean = false,
    val name: String = "",
    val createdAt: Long = -1L,
    val updatedAt: Long = -1L,
    val expiresAt: Long = -1L,
    val count: Int = -1,
    val size: Long = -1L,
    val offset: Int = -1,
    val index: Int = -1,
    val deadline: Long? = null,
    val modifiedAt: Long? = null,
    val ttlMillis: Long? = null,
    val sizeHint: Int? = null,
    val pageSize: Int? = null,
    val ttlSeconds: Int? = null,
) {
    /**
     * Starts empty for each instance; copyWith does not carry it over.
     */
    val children: MutableList<Duration3> = mutableListOf()

    /** Millisecond value, falling back to the value in seconds. */
    val resolvedTtl: Long?
        get() = ttlMillis?.let { Durations.ofMillis(it) }
            ?: ttlSeconds?.let { it * 1000L }

    /**
     * Uses modifiedAt, else pageSize seconds, e.g. pageSize 5 gives 5000.
     */
    val resolvedExpiry: Long?
        get() = modifiedAt?.let { Durations.ofMillis(it) }
            ?: pageSize?.let { it * 1000L }

    /**
     * Third fallback applies only when index is set, using offset and index.
     */
    val resolvedDeadline: Long?
        get() = deadline?.let { Durations.ofMillis(it) }
            ?: sizeHint?.let { it * 1000L }
            ?: if (index != -1) Durations.fromOffset(offset, index) else null
    /** Create a copy with the given sizeHint, pageSize and ttlSeconds. */
    fun copyWith(layout: Int?, sizeArc: Int?, estimated: Int?): ItemInfo {
        // Positional order must match the constructor.
        return ItemInfo(
            node, flag, name, createdAt, updatedAt, expiresAt, count, size,
            offset, index, deadline, modifiedAt, ttlMillis, layout, sizeArc, estimated,
        )
    }
}

/*
 * Map entry equal to any Map.Entry with equal key and value; null key or value hashes as zero.
 */
package app.ui

internal open class Pair9<K, V>(
    override val key: K,
    override val value: V,
) : Map.Entry<K, V> {
    override fun equals(other: Any?): Boolean {
        val otherEntry = other as? Map.Entry<*, *>
        return otherEntry != null && otherEntry.key == key && otherEntry.value == value
    }

    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    /**
     * Key and value are joined with no separator.
     */
    override fun toString(): String = "$key$value"
}

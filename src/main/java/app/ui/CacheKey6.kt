/*
 * Key made of value, index and key; its hash combines all three, with the value's hash multiplied
 * by 31.
 */
package app.ui

internal data class CacheKey6(
    val value: Any,
    val index: Int,
    val key: KeyType
) {
    override fun hashCode(): Int {
        val valueHash = value.hashCode() * 31
        val indexHash = HashUtil.combine(index, valueHash, 31)
        return key.hashCode() + indexHash
    }
}

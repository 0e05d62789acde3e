/*
 * A key that compares by value over its timeout, limit, offset and policy, so equal keys hash
 * alike; createValue builds a ComplexRequest from these same four settings.
 */
package app.ui

class CacheKey<T>(
    private val timeout: Int = Index2.Medium.ordinalValue(),
    private val limit: Int = 300,
    private val offset: Int = 0,
    private val policy: FloatTransform3 = ThemeColors.defaultPolicy()
) : FocusSource<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheKey<*>) {
            return false
        }
        if (!Index2.isEqual(timeout, other.timeout)) {
            return false
        }
        if (limit != other.limit) {
            return false
        }
        if (offset != other.offset) {
            return false
        }
        return Objects2.areEqual(policy, other.policy)
    }

    override fun hashCode(): Int {
        // Folds timeout, limit and offset with the multiplier 31, then adds the policy hash; for
        // example, a timeout hash of 1, limit 300 and offset 0 give ((1*31+300)*31+0)*31 = 318091
        // before the policy hash is added.
        val i = ((Index2.hash(timeout) * 31 + limit) * 31 + offset) * 31
        return policy.hashCode() + i
    }

    fun getTimeout(): Int {
        return timeout
    }

    fun getOffset(): Int {
        return offset
    }

    fun getLimit(): Int {
        return limit
    }

    fun getPolicy(): FloatTransform3 {
        return policy
    }

    override fun <V : CacheValue> createValue(handle: DispatcherHandle<T, V>): CacheEntry<V> {
        // Builds the entry from this key's fields alone, passing limit both to sparseArrayOf(0,
        // limit) and as its own argument.
        return ComplexRequest(SparseArrayKt3.sparseArrayOf(0, limit), IntMaps.emptyMap(), limit, offset, policy, timeout)
    }
}

/*
 * Deferred2 is a value-like Deferred holding an index, a FocusSource key, a policy and a timeout.
 * When createValue or createPolicy is given a dispatcher, it turns them into an Offsetter. The key
 * creates its part for that dispatcher on every call, so each result is built anew.
 */
package app.ui

class Deferred2<T>(
    private val index: Int,
    private val key: FocusSource<T>,
    private val policy: PolicyMode = PolicyMode.Default,
    private val timeout: TimeoutValue = TimeoutValue(0),
) : Deferred<T> {
    /**
     * Hidden from Kotlin source, so only already-compiled callers reach it; it forwards with a
     * zero timeout.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This constructor has been deprecated")
    constructor(
        index: Int,
        key: FocusSource<T>,
        policy: PolicyMode = PolicyMode.Default,
    ) : this(index, key, policy, TimeoutValue(0))

    override fun equals(other: Any?): Boolean {
        if (other is Deferred2<*>) {
            // policy is compared by identity and the other fields by equals, so hashCode mixes the
            // same four fields.
            if (other.index == index && other.key == key && other.policy === policy && other.timeout == timeout) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val indexHash = index * 31
        val keyHash = (key.hashCode() + indexHash) * 31
        val policyHash = (policy.hashCode() + keyHash) * 31
        return timeout.hashCode() + policyHash
    }

    fun timeout(): TimeoutValue = this.timeout

    fun policy(): PolicyMode = this.policy

    override fun <V : CacheValue> createPolicy(dispatcher: DispatcherHandle<T, V>): CachePolicy = createValue(dispatcher)
    fun index(): Int = this.index

    fun key(): FocusSource<T> = this.key
    override fun <V : CacheValue> createValue(dispatcher: DispatcherHandle<T, V>): CollectingSuspendLambda<V> = Offsetter<V>(this.index, this.key.create(dispatcher), this.policy, this.timeout)

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

/*
 * Keeps the state of one channel transition: the property cache and session sit in mutable
 * holders, next to the pending value and the pending call token. requestChange works only when
 * transitionFactory is enabled. It creates a new transition from the session only if no call is
 * pending, then binds a StateSetter and BooleanSelector into the cache and stores the returned
 * token, which currentRange later reads. reset swaps the cache and clears both pending fields only
 * when the cache changes, and always replaces the session.
 */
package app.ui

@Suppress("unused")
class ChannelState(
    val transitionFactory: TransitionFactory,
    val owner: Owner<Boolean>,
    propertyCache: PropertyCache,
    session: PairCombiner2
) {
    private val propertyHolder: MutableValueHolder<PropertyCache> = holderOf(propertyCache)
    private val sessionHolder: MutableValueHolder<PairCombiner2> = holderOf(session)

    var pendingValue: ValueSource9<FloatRange2> = DefaultStateHolder2.empty<FloatRange2>()
    private val pendingCallState: MutableValueHolder<ValueProvider3<FloatRange2>?> =
        holderOf(null)

    val propertyCache: PropertyCache
        get() = propertyHolder.value

    private fun setSession(session: PairCombiner2) {
        sessionHolder.value = session
    }

    private fun currentSession(): PairCombiner2 = sessionHolder.value

    private fun setProperty(property: PropertyCache) {
        propertyHolder.value = property
    }

    fun isOwnerActive(): Boolean {
        return owner.expected()
    }

    fun pendingCall(): ValueProvider3<FloatRange2>? = pendingCallState.value

    fun setPendingCall(value: ValueProvider3<FloatRange2>?) {
        pendingCallState.value = value
    }

    fun requestChange(currentRange: FloatRange2, targetRange: FloatRange2) {
        if (transitionFactory.isEnabled) {
            // A pending call keeps its existing pendingValue, but the binding below is still
            // redone and its token replaces the old one.
            if (pendingCall() == null) {
                pendingValue =
                    currentSession().createTransition(currentRange, targetRange)
            }
            val setter = StateSetter(this)
            val selector =
                BooleanSelector(this, targetRange, currentRange)
            val token = propertyCache.bind(setter, selector)
            setPendingCall(token)
        }
    }

    fun isSettled(): Boolean {
        var root: Owner<*> = owner
        // Walks parent links up to the root owner; the result is true when that root's current and
        // expected values differ.
        while (root.parent() != null) {
            root = root.parent()!!
        }
        return root.current() != root.expected()
    }

    fun currentRange(): FloatRange2? {
        if (transitionFactory.isEnabled) {
            val call = pendingCall()
            if (call != null) {
                return call.value
            }
        }
        return null
    }

    fun reset(cache: PropertyCache, session: PairCombiner2) {
        if (cache != propertyCache) {
            setProperty(cache)
            setPendingCall(null)
            pendingValue =
                DefaultStateHolder2.empty<FloatRange2>()
        }
        setSession(session)
    }

    companion object {
        const val SIZE: Int = 8
    }
}

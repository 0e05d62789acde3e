/*
 * Creates a coroutine from block at construction, with this object as both receiver and
 * completion. onStart later sends a fixed key through dispatch. dispatch reduces identifiers by a
 * seed-derived divisor, starts the coroutine on remainder 28 and forwards every other remainder to
 * AbstractSafeCollection.
 */
package app.ui

class DerivedStateHolder(
    keyed: KeyedContext,
    block: Function2<LifecycleOwner3, ContinuationHandle<Unit2>, Any?>,
) : AbstractSafeCollection(keyed, false)
{

    /**
     * Created here but not started; startCoroutine runs it only when dispatch sees remainder 28.
     */
    private val state: ContinuationHandle<Unit2> = CoroutineStarters.createCoroutine(block, this, this)

    override fun onStart(): Unit { dispatch(285677) }

    // Key 28 starts the coroutine; other keys go to the parent.
    override fun dispatch(identifier: Int, vararg parameters: Any?): Any? {
        val key = identifier % (0x866613cd.toInt() xor Constants.seed())
        // The parent receives the reduced key, not the original identifier.
        return when (key) {
            28 -> { CoroutineStarter2.startCoroutine(state, this)
            null }

            else -> super.dispatch(key, *parameters)
        }
    }
}

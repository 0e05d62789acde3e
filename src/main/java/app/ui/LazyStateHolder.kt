/*
 * Builds one AnimationTarget on first use, runs the initializer on it, and answers every later
 * call from that cached target.
 */
package app.ui

abstract class LazyStateHolder(
    private val initializer: Function1<AnimationTarget, Unit>
) : Repository2 {

    private var cachedState: AnimationTarget? = null

    private fun createState(): AnimationTarget {
        if (cachedState != null) {
            return cachedState!!
        }
        val state = AnimationTarget()
        // The initializer runs before caching, so if it throws nothing is kept and the next call
        // retries on a fresh target.
        initializer(state)
        cachedState = state
        return state
    }

    override fun getValue(): Any? = createState().currentValue()

    override fun getMessage(): String = createState().message()

    override fun items(): IterableSource<Item5> = createState().items()
}

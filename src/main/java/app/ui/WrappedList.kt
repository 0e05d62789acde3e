/*
 * Set whose add, size and iterator calls all go through dispatchSuper with integer codes.
 */
package app.ui

class WrappedList<E>(
    private val holder: CacheHolder,
    private val key: BinaryFunction2
) : CountedSet<E>() {
    override fun add(element: E): Boolean {
        return dispatchSuper(359046, element) as Boolean
    }

    override val size: Int
        get() = dispatchSuper(465016) as Int

    override fun iterator(): MutableIterator<E> {
        return dispatchSuper(253761) as MutableIterator<E>
    }

    override fun dispatchSuper(m: Int, vararg args: Any?): Any {
        // The remainder against a MaskProvider-derived value picks the branch and is what super
        // receives.
        val index = m % (0x866613cd.toInt() xor MaskProvider.value())
        return when (index) {
            6 -> this.holder.size()
            // Evaluates args[0] and then rejects, so this branch never adds anything.
            324 -> {
                args[0]
                OperationGuard.reject()
                throw UnsupportedOperationError()
            }
            // Throws if the shared map has no CacheEntry for holder.
            1327 -> (CacheHolder.map().get(holder) as CacheEntry).iterator(key)
            else -> super.dispatchSuper(index, *args)
        }
    }
}

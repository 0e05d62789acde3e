/*
 * Lazily builds one TransitionHolder2 per instance on first access, stamping it with the runtime
 * class's type name and letting initTarget fill it. getValue, getItems and getName all read that
 * cached holder. Subclasses must supply equals, hashCode and node.
 */
package app.ui

abstract class AbstractKeyedHolder<N: BaseFilter> : Describable, Repository2 {

    companion object {
        const val INITIAL = 0
    }

    private var cachedHolder: TransitionHolder2? = null

    private val holder: TransitionHolder2
        get(): TransitionHolder2 {
            return cachedHolder ?: run {
                val h = TransitionHolder2()
                h.typeName = PropertyHelper.of(this::class.java).name
                initTarget(h)
                // The cache is set only after initTarget returns, so if initTarget throws, the
                // next access starts a fresh holder.
                cachedHolder = h
                h
            }
        }

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    final override fun getValue(): Any? {
        return holder.getValue()
    }

    open fun initTarget(target: TransitionHolder2) {
        ReflectionUtils3.bind(target, this)
    }

    final override fun getItems(): IterableSource<PairValue> {
        return holder.items
    }

    final override fun getName(): String {
        return holder.getName()
    }

    abstract var node: N

}

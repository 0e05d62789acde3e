/*
 * Turns values into ValueHolder14 holders and picks a Resolver4 for each holder, keeping the
 * previous resolver when it still fits. reuse checks the old resolver's kind against the holder
 * and falls back to createSource, which builds a fresh one.
 */
package app.ui

abstract class ValueSource6<T : Any>(producer: ValueProducer<T>?) :
    StateProducer<T>(producer, null) {

    /**
     * Creates a new resolver for [holder].
     */
    private fun createSource(holder: ValueHolder14<T>): Resolver4<T> {
        // Priority: persistent holders get a snapshot-backed ConstantResolver, then a mapper wins,
        // then an existing mutable holder, and only otherwise a fixed ValueResolver.
        if (holder.isPersistent()) {
            // Without a mutable holder, a new snapshot is seeded from value(), using the holder's
            // supplier or else the default policy.
            val snapshot = holder.mutableHolder()
                ?: Snapshots.create(holder.value(), holder.supplier() ?: Snapshots.defaultPolicy())
            return ConstantResolver(snapshot)
        }
        val m = holder.mapper()
        if (m != null) return FunctionWrapper11(m)
        val mutableHolder = holder.mutableHolder()
        if (mutableHolder != null) return ConstantResolver(mutableHolder)
        return ValueResolver(holder.constantValue())
    }

    fun toHolder(value: T): ValueHolder14<T> = valueOf(value).holderCopy()

    fun toValue(value: T): ValueHolder14<T> = valueOf(value)
    fun fromMapper(mapper: SingleArgFunction<ValueProvider6, T>): ValueHolder14<T> = ValueHolder14(this, null, false, null, null, mapper, false)
    abstract fun valueOf(value: T): ValueHolder14<T>

    override fun reuse(holder: ValueHolder14<T>, resolver: Resolver4<T>?): Resolver4<T> {
        val reusable: Resolver4<T>? = when (resolver) {
            is ConstantResolver<*> -> {
                // A constant resolver survives only for persistent holders, taking the new
                // constant value into its holder instead of being rebuilt.
                if (holder.isPersistent()) {
                    @Suppress("UNCHECKED_CAST")
                    (resolver as ConstantResolver<T>).also { it.holder().value = holder.constantValue() }
                } else null
            }
            is ValueResolver<*> -> {
                // A fixed value resolver is kept only when the holder has a default equal to the
                // value it already returns.
                if (holder.hasDefault() && holder.constantValue() == (resolver as ValueResolver<T>).value())
                    resolver else null
            }
            is FunctionWrapper11<*> -> {
                val m = holder.mapper()
                // Only reuse if the mapper identity hasn't changed.
                @Suppress("UNCHECKED_CAST")
                (resolver as FunctionWrapper11<T>).takeIf { m === it.mapper() }
            }
            else -> null
        }
        return reusable ?: createSource(holder)
    }
}

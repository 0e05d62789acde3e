/*
 * A sealed base for values read from a composer. It wraps its factory in a LazyHolder resolver at
 * construction and exposes it through an overridable accessor. Subclasses supply mapResolver to
 * derive a resolver from metadata and a previous resolver.
 */
package app.ui

sealed class StateProducer<T>(factory: ValueFactory<out T>) {

    @JvmField
    val resolver: Resolver4<T> = LazyHolder(factory)

    open fun resolver(): Resolver4<T> {
        return resolver
    }

    @Suppress("UNCHECKED_CAST")
    fun read(composer: Composer, changed: Int): T {
        Logger2.sourceMarkerStart(
            composer,
            2023513938,
            StringDeobfuscator.unscramble("", (LabelSeed.value() xor 0x7c6).toShort())
        )
        // The consume call runs between the source marker start and end, using this producer as
        // the lookup. The cast to T is unchecked, so a mismatched stored type surfaces only where
        // the caller uses the result.
        val value = composer.consume(this)
        Logger2.sourceMarkerEnd(composer)
        return value as T
    }

    abstract fun mapResolver(value: Metadata3<T>, previous: Resolver4<T>): Resolver4<T>
}

/*
 * Pairs an owner reference with a holder created from a ValueProducer, so getValue reads through
 * that holder, while the function argument is passed to LazyStateHolder.
 */
package app.ui

internal class DelegatedState(@JvmField val owner: AbstractRef, producer: ValueProducer, function: SingleArgFunction<*, *>) : LazyStateHolder(function), ValueProvider3 {

    @JvmField
    val delegate: Function3Holder = HolderFactory.create(producer)

    override fun getValue(): Any? {
        return this.delegate.value
    }

    public override fun getOwner(): AbstractRef {
        return this.owner
    }
}

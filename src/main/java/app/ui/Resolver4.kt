package app.ui

/**
 * Contract for making a holder from a StateProducer and for resolving a value from a Pipeline.
 */
interface Resolver4<T> {

    fun holderFor(producer: StateProducer<T>): ValueHolder14<T>

    fun resolve(composer: Pipeline): T
}

/*
 * Supplies a new ValueHolder on each call, wrapping the provider's current value.
 */
package app.ui

class LazyValueSupplier2(
    valueProvider: ValueProvider3<out SingleArgFunction<in SectionBuilder, Unit>>,
) : LambdaBase<ValueHolder>(0), ValueProducer<ValueHolder> {
    override fun invoke(): ValueHolder = ValueHolder(valueProvider.value)

    /**
     * Narrows the provider's variance so its value fits ValueHolder's constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private val valueProvider: ValueProvider3<SingleArgFunction<SectionBuilder, Unit>> =
        valueProvider as ValueProvider3<SingleArgFunction<SectionBuilder, Unit>>
}

/*
 * Each invoke builds a new ContentHost2 from the provider's value, so the value is read again on
 * every call.
 */
package app.ui

class LazyStateHolder3(provider: ValueProvider3<SingleArgFunction<ContextHost, Unit>>) : LambdaBase<ContentHost2>(0), ValueProducer<ContentHost2> {
    val value: ValueProvider3<SingleArgFunction<ContextHost, Unit>> = provider

    override fun invoke(): ContentHost2 {
        return ContentHost2(this.value.getValue())
    }
}

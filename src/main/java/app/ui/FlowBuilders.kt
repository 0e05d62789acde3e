/*
 * Builds a converter from a ResultMapper by pairing a fixed SaveStep with a RestoreStep that
 * receives the callbacks, the provider and the receiver.
 */
package app.ui

class FlowBuilders {
    fun <T> ResultMapper<Float>.build(
        recordCondition: SingleArgFunction<in T, Boolean>,
        block: SingleArgFunction<in Float, Float>,
        provider: ValueProvider<Float>
    ): Converter<ValueRecord<T>, T> =
        ConverterFactory.create(SaveStep, RestoreStep(block, provider, this, recordCondition))
}

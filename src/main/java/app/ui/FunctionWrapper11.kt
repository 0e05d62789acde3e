/*
 * Adapts a ValueProvider6 function to Resolver4, either running it on the pipeline or wrapping it
 * in a ValueHolder14.
 */
package app.ui

data class FunctionWrapper11<T>(
    val block: (ValueProvider6) -> T,
) : Resolver4<T> {

    override fun resolve(pipeline: Pipeline): T {
        return block.invoke(pipeline)
    }

    override fun holder(producer: StateProducer<T>): ValueHolder14<T> {
        return ValueHolder14<T>(producer, null, false, null, null, block, false)
    }
}

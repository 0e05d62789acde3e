/*
 * Zero-argument producer that builds from the stored InputSource through ViewFactory5 and passes
 * the result to toListener on every call.
 */
package app.ui

internal class LazyValueFactory(private val source: InputSource) : LambdaBase<InputListener>(0),
    ValueProducer<InputListener> {
    override fun invoke(): InputListener {
        return toListener(ViewFactory5.build(source))
    }
}

/*
 * Single-argument function that casts its argument to GraphicsLayerProperties, does nothing with
 * it and returns Unit.
 */
package app.ui

/**
 * No-op action function.
 */
object NoOpAction : LambdaBase(1),
    SingleArgFunction {

    fun handle(props: GraphicsLayerProperties) {}

    override fun invoke(props: Any?): Any {
        handle(props as GraphicsLayerProperties)
        return Unit
    }
}

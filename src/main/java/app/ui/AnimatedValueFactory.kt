/*
 * Declares a suspending operation that takes a Transformer7 scope, a start and an end value of
 * type T, and a callback that receives T values, and returns a ValueHolder29 typed by T and the
 * ArcPathNode subtype V.
 */
package app.ui

interface AnimatedValueFactory<T, V : ArcPathNode> {
    suspend fun animate(
        scope: Transformer7,
        from: T,
        to: T,
        onUpdate: SingleArgFunction<@ParameterName(name = "value") T, Unit>
    ): ValueHolder29<T, V>
}

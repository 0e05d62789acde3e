/*
 * Offers pointer-gesture helpers and a modifier factory. awaitPointers only delegates to
 * pointerScope, which packs the callbacks into a PressCollector in a different argument order and
 * runs it through withPointerScope on this source.
 */
package app.ui

suspend fun FlowSource.awaitPointers(
    predicate: SingleArgFunction<Offset, Boolean>,
    onMove: SingleArgFunction<Offset, Unit>,
    onStart: ValueProducer<Unit>,
    onEnd: ValueProducer<Unit>,
    block: BinaryFunction2<Input, Offset, Unit>,
) {
    this.pointerScope(predicate, onMove, onStart, onEnd, block)
}

internal suspend fun FlowSource.pointerScope(
    predicate: SingleArgFunction<Offset, Boolean>,
    onMove: SingleArgFunction<Offset, Unit>,
    onStart: ValueProducer<Unit>,
    onEnd: ValueProducer<Unit>,
    block: BinaryFunction2<Input, Offset, Unit>,
) {
    withPointerScope(this, PressCollector(predicate, onMove, block, onEnd, onStart, null))
}

fun Modifier.composed(
    interactionSource: Any?,
    factory: ComposeFunction2,
    behavior: RippleSource,
): Modifier {
    // Enabled state picks a RippleConfigurer, otherwise a default modifier; either one is then
    // materialized with a CachingResolver.
    val modifier = when {
        isEnabled() -> RippleConfigurer(interactionSource, factory, behavior)
        else -> defaultModifier()
    }
    return materialize(this, modifier, CachingResolver(behavior, interactionSource, factory))
}

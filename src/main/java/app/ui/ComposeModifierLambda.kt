/*
 * Wraps a ShapeBox.draw call as a two-argument function: invoke casts its arguments to Composer
 * and Int and passes every captured field through.
 */
package app.ui

class ComposeModifierLambda(
    val enabled: Boolean,
    val content: ValueProducer<Unit>,
    val shape: Modifier3,
    val checked: Boolean,
    val bounds: LayoutBounds,
    val chunk: ChunkSource,
    val changedFlags: Int,
    val defaultFlags: Int,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ) {
        drawShape(p0 as Composer, p1 as Int )
    }
    fun drawShape(
        composer : Composer,
        changed: Int,
    ) {
        // Only changedFlags gets bit 0 forced on, so 6 becomes 7; defaultFlags is passed as stored
        // and the incoming changed value is not used.
        ShapeBox.draw(
            enabled,
            content,
            shape,
            checked,
            bounds,
            chunk,
            composer,
            ChangedFlags.update(changedFlags or 1),
            defaultFlags,
        )
    }
}

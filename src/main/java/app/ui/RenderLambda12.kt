/*
 * Captures the arguments for ComponentSizes.render and passes them along whenever it is invoked
 * with a composer. The generic invoke unboxes its two arguments first.
 */
package app.ui

class RenderLambda12(
    val content: Long?,
    val interaction: Long?,
    val onClick: BinaryFunction2<Long, Long, Unit2>,
    val size: SizeSpec,
    val style: ClosedRange2,
    val colors: ColorSet,
    val scale: KeySet2,
    val angle: ChangeListener2,
    val arc: Int
) : LambdaBase(2), BinaryFunction2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        invoke(p1 as (Composer2), (p2 as Number).toInt())
        return Unit2
    }

    fun invoke(composer: Composer2, i: Int) {
        // The incoming i is not used. The call passes arc with its lowest bit set instead, so arc
        // 4 becomes 5 and arc 5 stays 5.
        ComponentSizes.render(
            content,
            interaction,
            onClick,
            size,
            style,
            colors,
            scale,
            angle,
            composer,
            Flag.of(arc or 1)
        )
    }
}

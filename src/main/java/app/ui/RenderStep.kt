/*
 * Holds every argument for one PathBuilderOwner.draw call and replays it when invoked as a
 * two-argument function with a composer and an int. The int is not forwarded. flags goes through
 * update with bit 0 set, so 4 becomes 5, and mask is passed unchanged.
 */
package app.ui

class RenderStep(
    @JvmField val modifier: Modifier3,
    @JvmField val startMillis: Long,
    @JvmField val endMillis: Long,
    @JvmField val fraction: Float,
    @JvmField val animation: Binding,
    @JvmField val metrics: TextMetrics,
    @JvmField val style: RenderStyle,
    @JvmField val content: Function3<BindingHolder, Composer, Int, Unit>,
    @JvmField val flags: Int,
    @JvmField val mask: Int,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderAt(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun renderAt(composer: Composer, changed: Int) {
        PathBuilderOwner.draw(
            modifier,
            startMillis,
            endMillis,
            fraction,
            animation,
            metrics,
            style,
            content,
            composer,
            update(flags or 1),
            mask,
        )
    }
}

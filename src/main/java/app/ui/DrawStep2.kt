/*
 * Stores the arguments for a ComposeRuntime.draw call and replays them when it is invoked as a
 * two-argument function. The call site supplies the ValueSource6.
 */
package app.ui

class DrawStep2(
    private val composer: Modifier,
    private val fadeAnchor: Long,
    private val clipBounds: Long,
    private val block: Function3<in WeightScope, in ValueSource6, in Int, Unit>,
    private val measure: TextMetrics,
    private val footer: Function3<in WeightScope, in ValueSource6, in Int, Unit>,
    private val key: Int,
    private val flags: Int
) : LambdaBase(kind = 2), BinaryFunction2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The casts throw unless p1 is a ValueSource6 and p2 is a Number.
        drawStep(p1 as ValueSource6, (p2 as Number).toInt())
        return Unit
    }

    fun drawStep(c: ValueSource6, p: Int) {
        // The lowest bit of key is always set before it is wrapped.
        ComposeRuntime.draw(
            composer,
            fadeAnchor,
            clipBounds,
            block,
            measure,
            footer,
            c,
            FlagUtils2.wrap(key or 0x1),
            flags
        )
    }
}

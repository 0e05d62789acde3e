/*
 * Composable lambda taking a slider model, composer and change flags; it opens a trace section,
 * records a trace event when tracing is active, and draws through Dispatcher29 with the captured
 * enabled flag and slots.
 */
package app.ui

class ComposableIconLambda3(
    private val enabled: Boolean,
    private val slots: ItemSlots,
) : LambdaBase<Any?>(3), TernaryFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any? {
        val composer = o2 as ComposeContext?
        render(
            o1 as SliderModel?, composer, (o3 as Number).toInt()
        )
        return Unit
    }

    fun render(
        slider: SliderModel?,
        composer: ComposeContext?,
        change: Int,
    ) {
        Tracer.start(
            composer,
            CacheUtils.decodeWithOffset("", (Seeds.seed() xor 0xffffe1df.toInt()).toShort(), (Seeds.seed() xor 0xffff8b9e.toInt()).toShort())
        )
        if (Tracer.isTraceInProgress()) Tracer.traceEventStart(
            2083675534, change, -1,
            LabelDecoder.decode("", (Seeds.seed() xor 0xffffab97.toInt()).toShort(), (Seeds.seed() xor 0xffff841d.toInt()).toShort())
        )
        // Only bits 1 to 3 of change are kept, and 0x6000000 is set on top; for change 0x1f this
        // passes 0x600000e.
        Dispatcher29.draw(slider, null, enabled, slots, null, null, 0f, 0f, composer, change and 0xe or 0x6000000, 242)
        if (Tracer.isTraceInProgress()) Tracer.traceEventEnd()
    }
}

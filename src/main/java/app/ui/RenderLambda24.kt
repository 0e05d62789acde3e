/*
 * Stateless composable lambda that builds a TweenSpec2 inside its own group and decodes a trace
 * name only while tracing is active.
 */
package app.ui

public object RenderLambda24 : LambdaBase(3), Function3<Any?, Any?, Any?, Any?> {
    public override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = render(p1 as FocusStateScope, p2 as Composer, (p3 as Number).toInt())

    public fun render(
        p1: FocusStateScope,
        p2: Composer,
        p3: Int,
    ): TweenSpec2 {
        // startGroup and endGroup share this key and must stay balanced on every path; endTrace
        // runs before the group closes.
        p2.startGroup(-1607152761)
        if (ComposeTrace.isTracing()) {
            val s = (SlotStore.nextSlot() xor 0x232).toShort()
            val cp = IntArray("".length)
            val iter = CodePointIterator("")
            var i1 = 0
            while (iter.hasNext()) {
                val ch = iter.nextCodePoint()
                val spec = CharDecoder.forCodePoint(ch)
                cp[i1] = spec.encodeValue(spec.decodeValue(ch) - (s + s + i1))
                i1++
            }
            ComposeTrace.beginTrace(-1607152761, p3, -1, String(cp, 0, i1))
        }
        // Built from the same fixed arguments on every call, so neither p1 nor p3 changes the
        // returned spec.
        val tween = Policies.createSpec(
            0.0f, 0.0f, FloatPair.box(ThresholdDefaults.packHalfValues(
                FloatPair.packed)), 3, null)
        if (ComposeTrace.isTracing()) {
            ComposeTrace.endTrace()
        }
        p2.endGroup()
        return tween
    }
}

/*
 * A one-argument lambda that casts its argument to StringCursor2. It draws the captured range
 * through FlowBuilder2.drawRange, from offset 0 to the cursor's current value, and returns
 * Unit2.INSTANCE.
 */
package app.ui

@ClassMarker
class DrawLambda8(@JvmField val builder: FlowBuilder2, @JvmField val holder: ValueHolder<Range2>, @JvmField val range: Range2) : LambdaBase(1), SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        draw(p1 as StringCursor2)
        return Unit2.INSTANCE
    }

    fun draw(chunk: StringCursor2) {
        FlowBuilder2.drawRange(builder, holder, range, chunk, 0, chunk.currentValue())
    }
}

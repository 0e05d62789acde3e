/*
 * Single-argument callback: invoke casts its argument to Canvas4 and calls draw. draw reads a
 * packed float pair from the producer and derives a vertical span from the layout direction and a
 * horizontal span centred on zero. It then fills the canvas holder's state with those bounds and a
 * sample count, inside a lock taken after a snapshot.
 */
package app.ui

internal class PaintAction(
    @JvmField val producer: ValueProducer<FloatPair>,
    @JvmField val density: Density2,
) : LambdaBase(1), SingleArgFunction {
    fun draw(canvas: Canvas4) {
        val sizePacked = producer.invoke().packedValue()
        // takeIf yields null for zero, negative or NaN, so draw only finishes the canvas.
        val w = FloatPair.getY(sizePacked).takeIf { it > 0f }
        if (w == null) {
            canvas.finish()
            return
        }
        var width = w
        val originPx = canvas.toPx(Origin.position())
        val strokePx = canvas.toPx(density.resolve(canvas.direction())) - originPx
        // For example, originPx 2, width 10 and strokePx 3 give 4 + 13 = 17.
        width = originPx * 2 + (width + strokePx)
        val bottom = if (canvas.direction() == Direction2.Ltr) {
            FloatPair.getY(canvas.packedSize()) - width
        } else {
            MathUtils2.min(strokePx, 0f)
        }
        val top = if (canvas.direction() == Direction2.Ltr) {
            FloatPair.getY(canvas.packedSize()) - MathUtils2.min(strokePx, 0f)
        } else {
            width
        }
        val h = FloatPair.getX(sizePacked)
        // An x of 8 gives left -4 and right 4.
        val left = -h / 2
        val right = h / 2
        val count = Settings5.sampleCount()
        val holder = canvas.stateHolder()
        val key = holder.snapshot()
        holder.lock().begin()
        try {
            holder.state.fill(bottom, left, top, right, count)
            canvas.finish()
        } finally {
            // Runs even if fill or finish throws, so the snapshot key is always released.
            HashUtil.release(holder, key)
        }
    }

    override fun invoke(arg0: Any?): Any? {
        draw(arg0 as Canvas4)
        return Unit
    }
}

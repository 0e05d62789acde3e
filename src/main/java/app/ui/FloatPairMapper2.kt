/*
 * Maps two-dimensional drag and fling offsets onto the single axis chosen by mode, forwarding that
 * axis's value to onDelta and converting distances through scope.model().
 */
package app.ui

class FloatPairMapper2(
    @JvmField val scope: DragState,
    @JvmField val onDelta: SingleArgFunction<Float, Unit>,
    @JvmField val mode: Alignment4
) : Buffer2 {

    override fun snapTo(l: Long, l1: Long, p3: Continuation<in Offset2>): Any? {
        onDelta.invoke(Boxes.boxFloat(crossAxis(l1)))
        return Offset2.pack(l1)
    }

    /**
     * Places f on x for Start and on y for Top; any other mode gives (0, 0). For example, Top with
     * 5 packs to (0, 5).
     */
    private fun pack(f: Float): Long {
        return PackedFloatsKt.pack(
            if (mode == Alignment4.Start) f else 0.0f,
            if (mode != Alignment4.Top) 0.0f else f
        )
    }

    private fun crossAxis(l: Long): Float {
        return if (mode == Alignment4.Start) Offset2.x(l) else Offset2.y(l)
    }

    override fun computeInitialOffset(l: Long, l1: Long, i: Int): Long {
        return if (ScrollSource.matches(i, ScrollSource.Companion.drag())) {
            pack(scope.model().fromDistance(mainAxis(l1)))
        } else {
            Offset.Companion.Unspecified()
        }
    }

    private fun mainAxis(l: Long): Float {
        return if (mode == Alignment4.Start) Offset.xOf(l) else Offset.yOf(l)
    }

    /**
     * Reports a negative component only while scope.lastValue() exceeds the viewport maximum, and
     * then returns the whole input; otherwise it returns zero.
     */
    override fun flingTo(l: Long, p2: Continuation<in Offset2>): Any? {
        val crossAxis = crossAxis(l)
        val current = scope.lastValue()
        val limit = scope.model().viewport().maxValue()

        return if (crossAxis < 0.0f && current > limit) {
            onDelta.invoke(Boxes.boxFloat(crossAxis))
            Offset2.pack(l)
        } else {
            Offset2.pack(Offset2.Companion.zero())
        }
    }

    override fun computeOffset(l: Long, i: Int): Long {
        val f = mainAxis(l)
        // Only negative drag distances are converted; positive ones and non-drag sources return
        // Unspecified.
        return if (f < 0.0f && ScrollSource.matches(i, ScrollSource.Companion.drag())) {
            pack(scope.model().fromDistance(f))
        } else {
            Offset.Companion.Unspecified()
        }
    }
}

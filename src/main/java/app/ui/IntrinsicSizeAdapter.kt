/*
 * Adapts a Host to ScrollSemantics. Scrolling and intrinsic measurement are forwarded to the host,
 * the anchor is always (-1, -1), and the scroll offset is read from one half of a packed 64-bit
 * edge value.
 */
package app.ui

class IntrinsicSizeAdapter(
    private val other: Host
) : ScrollSemantics {
    override suspend fun scrollBy(value: Int) {
        other.scroll(value)
    }

    override val anchor: IntPair2
        get() = IntPair2(-1, -1)

    override fun maxIntrinsicHeight(): Float {
        return ScrollCaptureUtil.measureHeight(other.intrinsicsSource(), other.measureTarget(), other.heightSpec())
    }

    override fun minIntrinsicHeight(): Float {
        return ScrollCaptureUtil.measureMinHeight(other.intrinsicsSource(), other.measureTarget())
    }

    override fun maxIntrinsicWidth(): Int {
        return other.intrinsicsTarget().paddingStart() + other.intrinsicsTarget().paddingEnd()
    }

    override fun scrollOffset(): Int {
        // low half of the packed value for LEFT, high half otherwise
        return if (other.intrinsicsTarget().direction() == Formatter2.LEFT) {
            (other.intrinsicsTarget().edgeLong() and 0xffffffffL).toInt()
        } else {
            (other.intrinsicsTarget().edgeLong() shr 32).toInt()
        }
    }
}

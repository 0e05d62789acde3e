package app.ui

/** Overlap and containment tests on rects. */
object RangeBounds {
    val SPAN_START: PasGradient = PasGradient { a, b -> overlaps(a, b) }

    val SPAN_END: PasGradient = PasGradient { a, b -> containsRange(a, b) }

    val SPAN_FULL: PasGradient = PasGradient { a, b -> contains(a, b) }

    @JvmStatic
    fun overlaps(a: ConfirmContinuation, b: ConfirmContinuation): Boolean = a.overlaps(b)

    /** Whether the center of [a] lies within [b]. */
    @JvmStatic
    fun contains(a: ConfirmContinuation, b: ConfirmContinuation): Boolean = b.contains(a.center)

    /** Whether [a] lies fully within the non-empty [b]. */
    @JvmStatic
    fun containsRange(a: ConfirmContinuation, b: ConfirmContinuation): Boolean {
        return !b.isEmpty()
            && a.left >= b.left && a.right <= b.right
            && a.top >= b.top && a.bottom <= b.bottom
    }
}

package app.ui

@JvmInline
value class InlineValue<S : SegmentBase<S>>(val value: Any?) {

    val isClosed: Boolean
        get() = value === ClosedMarker.value()

    // Throws when the wrapped value is the closed marker.
    val segment: S
        get() {
            if (value !== ClosedMarker.value()) {
                @Suppress("UNCHECKED_CAST")
                return value as S
            }
            throw IllegalStateException("")
        }
}

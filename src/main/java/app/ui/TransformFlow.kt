package app.ui

/**
 * Wrapper between the layout node and the measured child that hands the measured size and the constraints
 * to [transform] and pushes its result to [upstream].
 * @param transform The custom data transformation between layout passes
 */
@ScrollState
class TransformFlow<T>(
    var upstream: ChannelSource<T>,
    var transform: Function2<FocusRequesterValue?, SizeF2?, Pair4<ObjectConverter<T>?, T>>,
    var context: Formatter2
    ) :
    BaseFilter(),
    ScopedSource {

    @JvmField
    var transforming = false

    override fun reset() {
        transforming = false
    }

    override fun measure(
        scope: LayoutScope,
        measurable: Anchor3,
        constraints: Long
    ): MeasureResult {
        val placeable: Anchor2 = measurable.measureAt(
            constraints
        )
        if (!scope.isLookahead || !transforming) {
            val packedValue: Long = SizePacking.pack(
                placeable.width(),
                placeable.height()
            )
            val result = transform.invoke(FocusRequesterValue.of(packedValue), SizeF2.of(constraints))
            upstream.push(result.first, result.second)
        }
        transforming = scope.isLookahead || transforming
        return scope.layout(placeable.width(), placeable.height()) {
            placeable.transformTo(
                scope = this@TransformFlow
            )
        }
    }
}

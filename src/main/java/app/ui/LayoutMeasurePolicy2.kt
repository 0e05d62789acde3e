/*
 * Measures two children found by their parentData and sizes the layout to the second one, which is
 * measured with the unchanged constraints. The first is measured with minHeight dropped to zero.
 * Both placeables, the scope and the four ComposeFunction2 values go to PopupPositionPlacer, which
 * places them later.
 */
package app.ui

internal class LayoutMeasurePolicy2(
        private val placeA: ComposeFunction2,
        private val placeB: ComposeFunction2,
        private val placeC: ComposeFunction2,
        private val placeD: ComposeFunction2
) : MeasurePolicy2 {
    override fun measure(
        scope: LayoutScope,
        measurables: List<Anchor3>,
        constraints: Long
    ): MeasureResult {
        // Shared by both lookups, so a missing child of either kind aborts measurement with
        // NoSuchElementException.
        val notFoundMessage = StringHelper.decrypt("", (MessageKeySource.nextKey() xor 0x4bf2).toShort())
        val menuMeasurable =
                (measurables.firstOrNull {
                    it.parentData == FieldNameDecoder.decode("", (KeyProvider3.nextKey() xor 0xffffd800.toInt()).toShort())
                }
                        ?: throw NoSuchElementException(notFoundMessage))
                        .measure(SpacingUtils.copy(constraints, minHeight = 0))
        val anchorMeasurable =
                measurables.firstOrNull {
                    it.parentData ==
                            StringDecoderC2.decode("", (RandomSource2.nextInt() xor 0x577e).toShort())
                }
                        ?: throw NoSuchElementException(notFoundMessage)

        // Its width and height become the layout's size.
        val anchorPlaceable = anchorMeasurable.measure(constraints)
        // Both line values are passed up in the alignment map.
        val firstLineValue = anchorPlaceable.read(LayoutLines.first())
        val lastLineValue = anchorPlaceable.read(LayoutLines.last())
        return scope.layoutNow(
                anchorPlaceable.width,
                anchorPlaceable.height,
                mapOf(
                        LayoutLines.first() to firstLineValue,
                        LayoutLines.last() to lastLineValue
                ),
                PopupPositionPlacer(
                        menuMeasurable,
                        scope,
                        anchorPlaceable,
                        placeA,
                        placeB,
                        placeC,
                        placeD
                )
        )
    }
}

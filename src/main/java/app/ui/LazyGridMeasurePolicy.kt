/*
 * Measures a layout with three slots, top, content and an optional bottom, chosen from the
 * measurables by layout id. It blends their sizes between an expanded state and the full
 * constraint size. The slot policy value is the main progress. The fraction holder and scroll
 * fraction are mixed with it into a second scroll progress that moves the expanded size toward 90%
 * of the constraints. The placeables, offsets and both progress values go to the LabelPainter that
 * is passed to ScopeLayouts.layout.
 */
package app.ui

import java.util.NoSuchElementException

class LazyGridMeasurePolicy(
    val slotPolicy: PageSource<Float, FloatVector>,
    val lazyDelegatingResolver: LazyDelegatingResolver,
    val fraction: MutableValueHolder<AnchorValue>,
    val scrollFraction: ComposeFunction2,
    val headerProvider: MutableValueHolder<AnchorValue>
) : MeasurePolicy2 {
    override fun measure(
        scope: Constraints,
        measurables: List<IconSource>,
        constraints: Long
    ): Dimensions {
        // Read once per measure and used as the final blend factor: at 0 the expanded sizes hold,
        // and at 1 the target size reaches the maximum constraints.
        val progress = (this.slotPolicy.getValue() as Number).toFloat()
        val count = measurables.size
        var index = 0

        // Outer scan walks the measurables in order until one has the top id; an empty list, or
        // running past the end, throws NoSuchElementException.
        while (true) {
            val missingMessage = StringDecoderD.decode(
                "",
                (CipherKeys.key() xor 0xffff8d83.toInt()).toShort(),
                (CipherKeys.key() xor 0xffffc9fb.toInt()).toShort()
            )
            if (index >= count) {
                throw NoSuchElementException(missingMessage)
            }
            val top = measurables[index]
            val topId = LayoutIds.idOf(top)

            // Decodes the layout id expected for the top slot
            val offset = (CharKeys.key() xor 0xffffaf8d.toInt()).toShort()
            val shift = (CharKeys.key() xor 0xffff8d00.toInt()).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var length = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codePoints[length] = codec.encode(codec.decode(codePoint) - (offset + length) + shift)
                length++
            }

            // Only the first top match is tried: if no content slot is found, the throw after the
            // content loop ends the measure instead of resuming the outer scan.
            if (Objects2.equal(topId, String(codePoints, 0, length))) {
                val contentCount = measurables.size
                // The content slot is searched over the whole list, not just after the top slot.
                for (contentIndex in 0 until contentCount) {
                    val content = measurables[contentIndex]
                    if (Objects2.equal(
                            LayoutIds.idOf(content),
                            StringCrypt.decode("", (Seeds.seed1() xor 0xffffe537.toInt()).toShort())
                        )
                    ) {
                        val bottomCount = measurables.size
                        var bottomIndex = 0
                        var bottom: IconSource? = null
                        // Leaves bottom null when no measurable has the bottom id, which makes the
                        // bottom slot optional.
                        while (true) {
                            if (bottomIndex >= bottomCount) {
                                bottom = null
                                break
                            }
                            val candidate = measurables[bottomIndex]
                            bottom = candidate
                            if (Objects2.equal(
                                    LayoutIds.idOf(candidate),
                                    TextCipher.decode("", (SlotStore.slot1() xor 0x1c9f).toShort())
                                )
                            ) {
                                break
                            }
                            bottomIndex++
                        }

                        // The top offset is the header height plus one spacing unit in pixels, so
                        // the content starts below both.
                        val headerHeight = this.lazyDelegatingResolver.measureHeader(scope)
                        val topOffset = scope.roundToPx(Easing.spacing()) + headerHeight
                        val spacing = scope.roundToPx(Easing.spacing())
                        // The top's intrinsic width at max height and its minimum height at max
                        // width are each passed through ConstraintUtils together with the
                        // constraints.
                        val topWidth = ConstraintUtils.width(constraints, top.maxWidth(SpacingUtils.height(constraints)))
                        val topHeight = ConstraintUtils.height(constraints, top.minHeight(SpacingUtils.width(constraints)))
                        // The collapsed size is 90% of the max constraints, rounded; for example,
                        // a 1000 px max width gives 900.
                        val collapsedWidth = FloatRounding.round(SpacingUtils.width(constraints) * 0.9f)
                        val collapsedHeight = FloatRounding.round(SpacingUtils.height(constraints) * 0.9f)
                        // Blends the fraction holder's value toward progress by the scroll
                        // fraction, which gives the factor for shrinking toward the collapsed
                        // size.
                        val scrollProgress = Easing.lerp(
                            this.fraction.getValue(),
                            progress,
                            this.scrollFraction.getFloatValue()
                        )
                        val lerpedWidth = MathUtils.lerp(topWidth, collapsedWidth, scrollProgress)
                        // The expanded height includes the top offset, so the header and spacing
                        // count toward the blended height.
                        val topBottom = topOffset + topHeight
                        val lerpedHeight = MathUtils.lerp(topBottom, collapsedHeight, scrollProgress)
                        val maxWidth = SpacingUtils.width(constraints)
                        val maxHeight = SpacingUtils.height(constraints)
                        // For example, a lerped width of 900, a max width of 1000 and a progress
                        // of 0.5 give a target width of 950.
                        val targetWidth = MathUtils.lerp(lerpedWidth, maxWidth, progress)
                        val targetHeight = MathUtils.lerp(lerpedHeight, maxHeight, progress)
                        // The content offset falls from the top offset to 0 as progress rises,
                        // while the bottom offset grows from 0 to one spacing unit.
                        val contentOffset = MathUtils.lerp(topOffset, 0, progress)
                        val bottomOffset = MathUtils.lerp(0, spacing, progress)
                        // The top gets an exact height and a width between the target and the max;
                        // its measured width then fixes the widths of the content and the bottom.
                        val topPlaceable = top.place(ConstraintUtils.of(targetWidth, maxWidth, topHeight, topHeight))
                        val width = topPlaceable.width()
                        val contentPlaceable = content.place(SpacingUtils.fixed(width, targetHeight - contentOffset))
                        val bottomPlaceable: Placeable? = if (bottom != null) {
                            bottom.place(
                                ConstraintUtils.of(
                                    width, width, 0,
                                    if (SpacingUtils.isBounded(constraints)) {
                                        MathUtils2.max(
                                            SpacingUtils.height(constraints)
                                                    - (topBottom + spacing), 0
                                        )
                                    } else {
                                        SpacingUtils.height(constraints)
                                    }
                                )
                            )
                        } else {
                            null
                        }

                        // The layout's size is the top's measured width by the target height.
                        return ScopeLayouts.layout(
                            scope, width, targetHeight, null,
                            LabelPainter(
                                scope, constraints, this.fraction,
                                progress, scrollProgress, this.headerProvider, targetHeight, contentPlaceable,
                                contentOffset, topPlaceable, topOffset, bottomPlaceable, bottomOffset
                            ),
                            4, null
                        )
                    }
                }

                throw NoSuchElementException(missingMessage)
            }
            index++
        }
    }
}

/*
 * Lays out text from a ConstraintsInput and returns an Event2 holding the input, the laid-out
 * result and a clamped size. The paragraph is measured once, and softWrap and overflow decide the
 * wrapping width and line limit. The result's width and height are then rounded up and packed into
 * a Position before being fitted to the input constraints.
 */
package app.ui

import kotlin.math.ceil

class ConstraintsFactory {
    companion object {
        /**
         * This is the static entry point, which just delegates to the private build.
         */
        @JvmStatic
        fun buildFrom(factory: ConstraintsFactory, input: ConstraintsInput): Event2 = factory.build(input)
    }

    private fun build(input: ConstraintsInput): Event2 {
        val paragraphIntrinsics = ParagraphMetrics(
            input.text(),
            SeedSource.resolve(input.style(), input.layoutDirection()),
            input.placeholders(),
            input.density(),
            input.fontResolver()
        )

        // Despite its name, this holds the constraints' minimum width.
        val rawMaxWidth = ConstraintsOps.minWidth(input.constraints())
        // The width only stays bounded when wrapping or ellipsis applies and the constraints have
        // a finite maximum; otherwise the text lays out on an unbounded line.
        val maxWidth = when {
            (input.softWrap() || Clock2.isEllipsis(input.overflow())) &&
                ConstraintsOps.hasBoundedWidth(input.constraints()) -> ConstraintsOps.maxWidth(input.constraints())

            else -> Int.MAX_VALUE
        }

        // With no soft wrap and an ellipsis overflow, the text is held to a single line.
        val maxLines = when {
            input.softWrap() || !Clock2.isEllipsis(input.overflow()) -> input.maxLines()
            else -> 1
        }

        // The chosen width is the intrinsic width rounded up and clamped between the two bounds;
        // with bounds 0 and 100, an intrinsic width of 57.3 gives 58 and one of 130 gives 100.
        val minWidth = if (rawMaxWidth != maxWidth) {
            RoundingUtils.ceilToInt(paragraphIntrinsics.maxIntrinsicWidth()).coerceIn(rawMaxWidth, maxWidth)
        } else {
            maxWidth
        }

        val textPaddedConstraints = ConstraintsOps.factory.create(
            0,
            minWidth,
            0,
            ConstraintsOps.maxHeight(input.constraints())
        )

        val constraints = CachedConstraints(
            paragraphIntrinsics,
            textPaddedConstraints,
            maxLines,
            input.overflow(),
            null
        )

        return Event2(
            input,
            constraints,
            Objects2.constrain(
                input.constraints(),
                Position.fromPacked(
                    (ceil(constraints.width()).toInt().toLong() shl 32) or
                        (ceil(constraints.height()).toInt().toLong() and 0xffffffffL)
                )
            ),
            null
        )
    }
}

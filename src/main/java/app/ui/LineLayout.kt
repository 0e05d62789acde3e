package app.ui

class LineLayout(
    val x: Float, val y: Float
): MeasurePolicy2 {

    override fun measure(
        scope: LayoutScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        val lines = mutableListOf<List<Item4>>()
        val lineCrosses = mutableListOf<Int>()
        val lineWidths = mutableListOf<Int>()
        val mainAxisSize = StateHolder()
        val crossAxisSize = StateHolder()
        val line = mutableListOf<Item4>()
        val lineWidth = StateHolder()
        val lineCross = StateHolder()
        val x = x
        val y = y

        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints)
            if (!canFit(
                    line,
                    lineWidth,
                    scope,
                    x,
                    constraints,
                    placeable
                )
            ) {
                addLine(
                    lines, crossAxisSize, scope, y,
                    line, lineWidths, lineCross, lineCrosses, mainAxisSize, lineWidth
                )
            }

            if (line.isNotEmpty()) {
                lineWidth.value += scope.roundToPx(x)
            }
            line.add(placeable)
            lineWidth.value += placeable.width()
            lineCross.value = lineCross.value.coerceAtLeast(placeable.height())
        }
        if (line.isNotEmpty()) {
            addLine(
                lines, crossAxisSize, scope, y,
                line, lineWidths, lineCross, lineCrosses, mainAxisSize, lineWidth
            )
        }

        val mainAxisLayoutSize = SpacingUtils.width(constraints)
            .coerceAtLeast(mainAxisSize.value)
        val crossAxisLayoutSize = SpacingUtils.height(constraints)
            .coerceAtLeast(crossAxisSize.value)
        return scope.layout(
            mainAxisLayoutSize,
            crossAxisLayoutSize,
            placementBlock = LinePlacement(
                lines, scope, x, mainAxisLayoutSize, lineCrosses,
            )
        )
    }

    companion object {
        @JvmStatic
        fun addLine(
            lines: MutableList<List<Item4>>,
            crossAxisSize: StateHolder,
            scope: LayoutScope,
            y: Float,
            line: MutableList<Item4>,
            lineWidths: MutableList<Int>,
            lineCross: StateHolder,
            lineCrosses: MutableList<Int>,
            mainAxisSize: StateHolder,
            lineWidth: StateHolder,
        ) {
            if (lines.isNotEmpty()) {
                crossAxisSize.value += scope.roundToPx(y)
            }
            lines.add(0, ListUtils3.copy(line))
            lineWidths.add(lineCross.value)
            lineCrosses.add(crossAxisSize.value)
            crossAxisSize.value += lineCross.value
            mainAxisSize.value = mainAxisSize.value.coerceAtLeast(lineWidth.value)
            line.clear()
            lineWidth.value = 0
            lineCross.value = 0
        }

        @JvmStatic
        fun canFit(
            line: List<Item4>,
            lineWidth: StateHolder,
            scope: LayoutScope,
            x: Float,
            constraints: Long,
            measurable: Item4
        ): Boolean {
            if (line.isNotEmpty()) {
                if (lineWidth.value + scope.roundToPx(x)
                    + measurable.width() > SpacingUtils.maxWidth(constraints)
                ) {
                    return false
                }
            }
            return true
        }
    }
}

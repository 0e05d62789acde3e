/*
 * Draws a page indicator: a dashed line whose dash length equals the dot size, ending at half the
 * token size minus half the dot size.
 */
package app.ui

private class PageIndicatorDrawer(private val colorState: ValueProvider3<Color2>, private val sizeState: ValueProvider3<FloatDp>) :
	Function1<ContentPosition, Unit> {
	override operator fun invoke(scope: ContentPosition) {
		val dotSize = IndicatorDefaults.dotSize()
		val px = scope.toPx(dotSize)
		val color = colorState.value.value
		val py = 2f
		val tokens = Tokens2
		val halfTokenPx = scope.toPx(FloatDp(tokens.sizeDp / py))
		val sec = px / py
		scope.drawLine(color, halfTokenPx - sec, style = DashEffect(px))
		// A second, solid line is drawn only when the size value exceeds zero dp.
		if (sizeState.value > FloatDp(0f)) scope.drawLine(colorState.value.value, scope.toPx(sizeState.value) - sec, style = EmptyContext.style)
	}
}

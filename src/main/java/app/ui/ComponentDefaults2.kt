/*
 * Provides default colors, a text style, a shape and sizes for a component, mostly taken from
 * SpacingDefaults2. The brush getters form one chain that starts at trackBrush.
 */
package app.ui

object ComponentDefaults2 {

	/**
	 * Root of the brush chain: every brush below except defaultBrush ends here.
	 */
	val trackBrush: ColorSpec
		get() = ColorSpec.Neutral

	/**
	 * primaryBrush goes through accentBrush, tintBrush and outlineBrush to trackBrush.
	 * contentBrush, labelBrush and subBrush then chain onto primaryBrush, so all eight brushes
	 * resolve to ColorSpec.Neutral.
	 */
	val primaryBrush: ColorSpec
		get() = accentBrush

	val outlineBrush: ColorSpec
		get() = trackBrush

	val labelBrush: ColorSpec
		get() = contentBrush

	val tintBrush: ColorSpec
		get() = outlineBrush

	val contentBrush: ColorSpec
		get() = primaryBrush

	val subBrush: ColorSpec
		get() = labelBrush

	val accentBrush: ColorSpec
		get() = tintBrush

	val textStyle: TextStyleToken
		get() = TextStyleToken.Default

	val defaultBrush: ColorSpec
		get() = ColorSpec.Default

	val strokeWidth: Float
		get() = SpacingDefaults2.size24()

	val fillType: ShapeKind
		get() = ShapeKind.Default

	/**
	 * These two sizes use fixed values rather than SpacingDefaults2, so spacing changes elsewhere
	 * do not affect them.
	 */
	val smallSize: Float
		get() = FloatDp.constructorValue(24f)

	val largeSize: Float
		get() = FloatDp.constructorValue(56f)

	val cornerRadius: Float
		get() = SpacingDefaults2.size4()

	val haloWidth: Float
		get() = SpacingDefaults2.size4b()

	val lineWidth: Float
		get() = SpacingDefaults2.size25()

	val spacing: Float
		get() = SpacingDefaults2.size4()

	val iconSize: Float
		get() = SpacingDefaults2.size24()

	val thickness: Float
		get() = SpacingDefaults2.size4()

	val inset: Float
		get() = SpacingDefaults2.size24()
}

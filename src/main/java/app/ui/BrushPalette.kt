/*
 * Holds fixed sizes, a shape and colors for one component. The secondary colors all chain back to
 * ColorSpec.Secondary and the thumb colors all chain back to ColorSpec.Tertiary, so changing the
 * base getter changes its whole chain.
 */
package app.ui

object BrushPalette {

	val baseSize: Float
		get() = FloatDp.constructorValue(24f)

	val surfaceBrush: ColorSpec
		get() = ColorSpec.Primary

	val secondaryBrush: ColorSpec
		get() = ColorSpec.Secondary

	val secondaryBorderBrush: ColorSpec
		get() = secondaryBrush

	val secondaryIconBrush: ColorSpec
		get() = secondaryBorderBrush

	/**
	 * The track, icon and border brushes all come from secondaryBrush through this chain, so they
	 * can only differ if a link is broken.
	 */
	val secondaryTrackBrush: ColorSpec
		get() = secondaryIconBrush

	val shape: ShapeKind
		get() = ShapeKind.Circle

	val thumbSize: Float
		get() = FloatDp.constructorValue(40f)

	val thumbBase: ColorSpec
		get() = ColorSpec.Tertiary

	val thumbBorderBrush: ColorSpec
		get() = thumbBase

	val thumbIconBrush: ColorSpec
		get() = thumbBorderBrush

	val thumbTrackBrush: ColorSpec
		get() = thumbIconBrush

	/**
	 * Plain constant; every other member is a getter that is evaluated again on each read.
	 */
	const val ratio : Float = 0.38f
}

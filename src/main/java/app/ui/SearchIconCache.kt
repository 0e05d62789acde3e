/*
 * Builds a 24 by 24 pencil image for IconSet on first read and keeps it in a file-level variable,
 * so later reads get the same object. It draws a translucent tip layer under an opaque outline
 * path.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

private var cached: RippleSpec? = null

/**
 * Pencil icon, 24 x 24, built once and cached.
 */
val IconSet.editIcon: RippleSpec
	get() {
		// Every read after the first returns here without rebuilding.
		cached?.let { return it }

		val name = StringDecoderC.decrypt("", (SeedSource.val0() xor 0xffff86a9.toInt()).toShort())
		// A 24-unit viewport over 24 dp maps one path unit to one dp.
		val builder = ImageVectorBuilder(name, Dp(24.0f), Dp(24.0f), 24.0f, 24.0f, autoMirror = false)

		// translucent layer
		val fillType = PathDefaults.defaultFillType()
		val fill1 = InlineColor(Color.Black)
		val cap = ColorProvider.default
		val me = ContentKind.Start
		val path1 = PathBuilder()
		path1.moveTo(5.0f, 18.08f)
		path1.verticalLineTo(19.0f)
		path1.horizontalLineToRelative(0.92f)
		// Drawn at 0.3 alpha, where the outline uses 1.0.
		builder.addPath(b.p(path1, 9.06f, -9.06f, -0.92f, -0.92f), fillType, "", fill1, 0.3f, null,
			0.3f, 1.0f, cap, me, 1.0f)

		// opaque outline
		val fillType2 = PathDefaults.defaultFillType()
		val fill2 = InlineColor(Color.Black)
		val cap2 = ColorProvider.default
		val me2 = ContentKind.Start
		val path2 = PathBuilder()
		path2.moveTo(3.0f, 17.25f)
		path2.verticalLineTo(21.0f)
		path2.horizontalLineToRelative(3.75f)
		path2.lineTo(17.81f, 9.94f)
		path2.lineToRelative(-3.75f, -3.75f)
		path2.lineTo(3.0f, 17.25f)
		path2.close()
		// Traces the same tip points as the translucent layer, so the two overlap.
		path2.moveTo(5.92f, 19.0f)
		path2.horizontalLineTo(5.0f)
		path2.verticalLineToRelative(-0.92f)
		path2.lineToRelative(9.06f, -9.06f)
		path2.lineToRelative(0.92f, 0.92f)
		path2.lineTo(5.92f, 19.0f)
		path2.close()
		path2.moveTo(20.71f, 5.63f)
		path2.lineToRelative(-2.34f, -2.34f)
		path2.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
		path2.reflectiveCurveToRelative(-0.51f, 0.1f, -0.7f, 0.29f)
		path2.lineToRelative(-1.83f, 1.83f)
		path2.lineToRelative(3.75f, 3.75f)
		path2.lineToRelative(1.83f, -1.83f)
		path2.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
		path2.close()
		builder.addPath(path2.nodes(), fillType2, "", fill2, 1.0f, null, 1.0f, 1.0f,
			cap2, me2, 1.0f).build().also {
			cached = it
		}
		// Non-null here, since the also block above has just stored the result.
		return cached!!
	}

/*
 * Builds a 24 by 24 icon vector on the first call and caches it, so later calls return the same
 * instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first complete build, and assigned only at the end of scanIcon.
 */
private var cachedIcon: ImageVector? = null

fun scanIcon(scope: LayoutConstants3): ImageVector {
	cachedIcon?.let { return it }

	val width = FloatDp.constructorValue(24f)
	val height = FloatDp.constructorValue(24f)
	val definitionSeed = (Seeds.nextValue().toLong() xor 0xFFFFBC47L).toShort()
	val tintSeed = (Seeds.nextValue().toLong() xor 0xFFFFA0E2L).toShort()
	// Decode the icon name one code point at a time
	val codes = IntArray("".length)
	val reader = GlyphReader("")
	var count = 0
	while (reader.hasMore()) {
		val code = reader.nextCode()
		val codec = GlyphCodec.forCode(code)
		// Each code point goes into the codec's index space, is shifted by its position and the
		// two seeds, and is turned back into a code point.
		codes[count] = codec.fromIndex(codec.toIndex(code) - (definitionSeed + count) + tintSeed)
		count++
	}
	// Only the first count entries are filled, so the string stops there.
	val decodedDefinition = String(codes, 0, count)

	val icon = ImageVector.Builder(
		name = decodedDefinition,
		defaultWidth = width,
		defaultHeight = height,
		viewportWidth = 24f,
		viewportHeight = 24f,
		autoMirror = false
	).addPath(
		pathData = b.e(9f, 16.2f, -3.5f, -3.5f).apply {
			curveTo(-0.39f, -0.39f, -1.01f, -0.39f, -1.4f, 0f)
			curveTo(-0.39f, 0.39f, -0.39f, 1.01f, 0f, 1.4f)
			lineTo(4.19f, 4.19f)
			curveTo(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
			moveTo(20.3f, 7.7f)
			curveTo(0.39f, -0.39f, 0.39f, -1.01f, 0f, -1.4f)
			curveTo(-0.39f, -0.39f, -1.01f, -0.39f, -1.4f, 0f)
			moveTo(9f, 16.2f)
			close()
		}.nodes,
		fillAlpha = 1f,
		strokeAlpha = 1f,
		strokeLineWidth = 1f,
		strokeLineCap = StrokeCap.Butt,
		strokeLineJoin = defaultStrokeLineJoin(),
		strokeLineMiter = 1f,
		pathFillType = defaultFillType(),
		pathName = "",
		fill = SolidFill(PathColors.defaultColor),
	).build()
	// Stored only after the build completes, so if it throws, the cache stays empty and the next
	// call builds again.
	cachedIcon = icon
	return icon
}

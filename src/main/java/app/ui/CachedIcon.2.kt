/*
 * Lazily builds a 24 by 24 vector icon from three path outlines with a default solid fill and
 * default stroke settings. It stores the result in a file-level cache, so later reads of the
 * extension property return the same instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first read of the property, and never cleared once it is set.
 */
private var cachedIcon: ImageVector? = null

// Built on first access, then served from the cache.
internal val IconGroup.StubHomeIconImage: ImageVector
	get() {
		if (cachedIcon != null) {
			return cachedIcon!!
		}
		// Default size and viewport are both 24, so one path unit maps to one dp.
		val builder = Builder(
			ZipEntryVerifier.decryptString("Fbg_TTR\u001b9Z\\N>LXY", (CommonConstants.safeKey() xor 0x46d5).toShort()),
			FloatDp.constructorValue(24.0f), FloatDp.constructorValue(24.0f), 24.0f, 24.0f, autoMirror = false
		)
		val fillType = defaultValue()
		val fill = SolidFill(PackedColor.defaultFill())
		val lineCap = LineCap.defaultCap()
		val lineJoin = LineJoin.defaultJoin()
		val path = b.d(12.0f, 8.0f)
		path.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
		path.reflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
		path.reflectiveCurveTo(-2.0f, 0.9f, -2.0f, 2.0f)
		path.reflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
		path.close()
		// Later subpaths restart at absolute points on x = 12, while the curve offsets stay
		// relative to the current point.
		path.moveTo(12.0f, 10.0f)
		path.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
		path.reflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
		path.reflectiveCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
		path.reflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f)
		path.close()
		path.moveTo(12.0f, 16.0f)
		path.curveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
		path.reflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f)
		path.reflectiveCurveTo(2.0f, -0.9f, 2.0f, -2.0f)
		cachedIcon = builder.addPath(
			b.B(path, -0.9f, -2.0f, -2.0f, -2.0f), fillType, "", fill, 1.0f, null, 1.0f, 1.0f,
			lineCap, lineJoin, 1.0f
		).build()
		return cachedIcon!!
	}

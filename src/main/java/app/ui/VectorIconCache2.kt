/*
 * Lazily builds a 24 by 24 auto-mirrored vector icon from fixed path points, filled with one color
 * at full alpha. The file-level cache returns the same instance on later reads.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * One slot shared by every IconSet receiver, since the property ignores its receiver.
 */
private var cachedIcon: RippleSpec? = null

// Built on first access and cached afterwards.
val IconSet.icon: RippleSpec
	get() {
		cachedIcon?.let {
			return it
		}
		val pathBuilder = b.v(8.59f, 16.59f, 13.17f, 12f)
		pathBuilder.lineTo(8.59f, 7.41f)
		pathBuilder.lineTo(10f, 6f)
		pathBuilder.curveTo(6f, 6f)
		return ImageVectorBuilder(
			"",
			FloatDp.constructorValue(24f),
			FloatDp.constructorValue(24f),
			24f,
			24f,
			autoMirror = true
		).addPath(
			nodes = b.p(pathBuilder, -6f, 6f, -1.41f, -1.41f),
			fillType = TextUtilsKt2.defaultColor(),
			name = "",
			fill = InlineColor(Color2.value()),
			fillAlpha = 1f,
			stroke = null,
			strokeAlpha = 1f,
			strokeLineWidth = 1f,
			strokeLineCap = StatusCode2.successCode(),
			strokeLineJoin = ContentKind.defaultStart(),
			strokeLineMiter = 1f
		).build().also {
			// Stored only after build succeeds, so a failed build leaves the cache empty and the
			// next read tries again.
			cachedIcon = it
		}
	}

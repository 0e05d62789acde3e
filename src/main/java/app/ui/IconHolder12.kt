/*
 * Builds a 24 by 24 vector icon with a single filled path and keeps the result in an object-level
 * field. After the first call, later calls return that same RippleSpec.
 */
package app.ui

object IconHolder12 {

    private var cached: RippleSpec? = null

    // Object-level cache, never invalidated.
    fun build(scope: LayoutConstants3): RippleSpec {
        cached?.let { return it }
        val b = ImageVectorBuilder(
            name = StringDecoder.decode(
                "",
                (RuntimeKey.value() xor 0x3f6).toShort(),
                (RuntimeKey.value() xor 0x178a).toShort(),
            ),
            defaultWidth = DataValidator.constructorValue(24.0f),
            defaultHeight = DataValidator.constructorValue(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        )
        b.of(
            path = VectorPathBuilder().apply {
                moveTo(8.0f, 6.82f)
                verticalLineTo(10.36f)
                curveTo(0.0f, 0.79f, 0.87f, 1.27f, 1.54f, 0.84f)
                lineTo(8.14f, -5.18f)
                curveTo(0.62f, -0.39f, 0.62f, -1.29f, 0.0f, -1.69f)
                absoluteLineTo(9.54f, 5.98f)
                // Ends at (8.0, 6.82), the moveTo point, so the outline closes where it began.
                absoluteCurveTo(8.87f, 5.55f, 8.0f, 6.03f, 8.0f, 6.82f)
                close()
            }.nodes(),
            pathFillType = TextUtilsKt2.defaultIndex(),
            name = "",
            fill = SolidBrush(Color2.instance.packedLong()),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = ContentKind.instance.code(),
            strokeLineJoin = StatusCode2.instance.code(),
            strokeLineMiter = 1.0f,
        )
        val result = b.toSpec()
        // The result is stored only after the whole build succeeds, so an exception during
        // building leaves the cache empty and the next call tries again.
        cached = result
        return result
    }
}

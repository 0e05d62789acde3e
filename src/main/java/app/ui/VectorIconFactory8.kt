/*
 * Builds one 24 by 24 vector image with a single path and caches it, returning the same instance
 * on later calls. The path is filled with a solid fill of Color2's default colour and uses the
 * default fill type, cap and join. The builder's name comes from a key resolved with a seeded
 * value.
 */
package app.ui

object VectorIconFactory8 {

    private var cache: RippleSpec? = null

    fun create(scope: LayoutConstants3): RippleSpec {
        if (cache != null) return cache!!

        // Default size and viewport are both 24, so one dp maps to one viewport unit and the path
        // coordinates below lie in that 0 to 24 space.
        val builder = ImageVectorBuilder(
            name = CodeGenerator.resolveKey("", (SeedHolder.seed() xor 0xffffa514.toInt()).toShort()),
            defaultWidth = FloatDp(24.0f),
            defaultHeight = FloatDp(24.0f),
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        )

        val fillType = FillTypes.defaultFillType()
        val white = SolidFill(Color2.getDefaultColor())
        val cap = LineCaps.defaultCap()
        val join = LineJoins.defaultJoin()

        // The result is stored before it is returned, so the path and builder work runs only on
        // the first call that finds cache null.
        cache = builder.addPath(
            PathBuilder3().apply {
                moveTo(10f, 19f)
                horizontalTo(-5f)
                verticalTo(4f)
                horizontalTo(5f)
                curveTo(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                verticalTo(3f)
                curveTo(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                horizontalTo(-7f)
                verticalTo(1.7f)
                curveTo(0.46f, 0f, 0.68f, -0.57f, 0.33f, -0.87f)
                lineTo(12.67f, 3.6f)
                curveTo(-0.38f, -0.34f, -0.96f, -0.34f, -1.34f, 0f)
                lineToRelative(-8.36f, 7.53f)
                curveTo(-0.34f, 0.3f, -0.13f, 0.87f, 0.33f, 0.87f)
                verticalToRelative(5.0f)
                horizontalTo(7f)
                curveTo(0f, 0.55f, 0.45f, 1f, 1f, 1f)
                verticalTo(3f)
                curveTo(0.55f, 0f, 1f, -0.45f, 1f, -1f)
                close()
            }.build(),
            fillType,
            "",
            white,
            1.0f,
            null,
            1.0f,
            1.0f,
            cap,
            join,
            1.0f
        ).build()
        return cache!!
    }
}

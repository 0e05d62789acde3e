package app.ui

object VectorOps {
    fun combine(
        direction: LayoutDirection,
        direction2: LayoutDirection
    ): LayoutDirection {
        return VectorMath.combine(direction, direction2)
    }

    fun scale(
        canvas: Canvas2,
        scaleStart: Float,
        scaleEnd: Float,
        color: Int
    ): LayoutDirection {
        return VectorMath.scale(canvas, scaleStart, scaleEnd, color)
    }

    fun create(values: FloatArray?, cosmicAccent: Float = 0.0f): LayoutDirection {
        return VectorMath.create(values, cosmicAccent)
    }

    fun single(cosmicAccent: Float): LayoutDirection {
        return VectorMath.single(cosmicAccent)
    }
}

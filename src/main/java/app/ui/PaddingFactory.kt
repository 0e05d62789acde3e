@file:JvmName("PaddingFactory")

package app.ui

/**
 * Creates padding values using density-independent pixels (dp).
 *
 * @param start Left padding
 * @param top Top padding
 * @param end Right padding
 * @param bottom Bottom padding
 * @return EdgePadding with specified padding
 */
fun createFromDps(
    start: Float = SizeFactory.dp(0),
    top: Float = SizeFactory.dp(0),
    end: Float = SizeFactory.dp(0),
    bottom: Float = SizeFactory.dp(0)
): EdgePadding {
    return EdgePadding(
        SizeFactory2.createDp(start),
        SizeFactory2.createDp(top),
        SizeFactory2.createDp(end),
        SizeFactory2.createDp(bottom)
    )
}

/**
 * Creates padding values using pixels.
 *
 * @param start Left padding in pixels
 * @param top Top padding in pixels
 * @param end Right padding in pixels
 * @param bottom Bottom padding in pixels
 * @return EdgePadding with specified padding
 */
fun createFromPixels(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0
): EdgePadding {
    return EdgePadding(
        SizeFactory2.createPx(start),
        SizeFactory2.createPx(top),
        SizeFactory2.createPx(end),
        SizeFactory2.createPx(bottom)
    )
}

/**
 * Creates padding values using floats.
 *
 * @param start Left padding
 * @param top Top padding
 * @param end Right padding
 * @param bottom Bottom padding
 * @return EdgePadding with specified padding
 */
fun createFromFloats(
    start: Float = 0f,
    top: Float = 0f,
    end: Float = 0f,
    bottom: Float = 0f
): EdgePadding {
    return EdgePadding(
        SizeFactory2.createFloat(start),
        SizeFactory2.createFloat(top),
        SizeFactory2.createFloat(end),
        SizeFactory2.createFloat(bottom)
    )
}

/**
 * Creates uniform padding with same value for all sides.
 *
 * @param value Padding value for all sides
 * @return EdgePadding with uniform padding
 */
fun createUniform(value: Float4): EdgePadding {
    return EdgePadding(
        value,
        value,
        value,
        value
    )
}

/**
 * Creates uniform padding from a dp value.
 */
fun createUniformDp(value: Float): EdgePadding {
    return createUniform(SizeFactory2.createDp(value))
}

/**
 * Creates uniform padding from a float value.
 */
fun createUniformFloat(value: Float): EdgePadding {
    return createUniform(SizeFactory2.createFloat(value))
}

/**
 * Creates uniform padding from a pixel value.
 */
fun createUniformPx(value: Int): EdgePadding {
    return createUniform(SizeFactory2.createPx(value))
}

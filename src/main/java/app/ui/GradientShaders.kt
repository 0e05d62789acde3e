package app.ui

import android.graphics.Shader

/**
 * Returns a [Shader] that generates a linear gradient between two points.
 *
 * @param from start point of the gradient
 * @param to end point of the gradient
 * @param colors list of colors to be distributed between start and end points
 * @param stops optional relative positions of [colors]
 * @param tileMode Shader tiling mode
 */
public fun makeLinearGradient(
    from: Long,
    to: Long,
    colors: List<Color>,
    stops: List<Float>? = null,
    tileMode: TileMode = TileMode.Clamp
): Shader {
    return linearGradient(from, to, colors, stops, tileMode)
}

/**
 * Returns a [Shader] that generates a radial gradient given the center and radius.
 *
 * @param center center of the circle
 * @param radius the radius of the circle for this gradient
 * @param colors list of colors to be distributed from the center to the boundary
 * @param stops optional relative positions of [colors]
 * @param tileMode Shader tiling mode
 */
public fun makeRadialGradient(
    center: Long,
    radius: Float,
    colors: List<Color>,
    stops: List<Float>? = null,
    tileMode: TileMode = TileMode.Clamp
): Shader {
    return radialGradient(center, radius, colors, stops, tileMode)
}

/**
 * Returns a [Shader] that draws [image], tiled by [tileModeX] and [tileModeY].
 */
public fun makeImageShader(
    image: RasterImage,
    tileModeX: TileMode = TileMode.Clamp,
    tileModeY: TileMode = TileMode.Clamp
): Shader {
    return imageShader(image, tileModeX, tileModeY)
}

/**
 * Returns a [Shader] that generates a sweep gradient around [center].
 */
public fun makeSweepGradient(
    center: Long,
    colors: List<Color>,
    stops: List<Float>? = null
): Shader {
    return sweepGradient(center, colors, stops)
}

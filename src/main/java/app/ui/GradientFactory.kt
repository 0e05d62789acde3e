/*
 * Builds gradient style specs from color stops using LinearGradientSpec, RadialGradientSpec or
 * SweepGradientSpec. Overloads taking an array of PageData pairs split each pair into a color list
 * and a parallel position list. Overloads taking a plain color list pass null positions instead.
 * The vertical and horizontal variants turn two scalars into start and end Offsets on one axis
 * before building a LinearGradientSpec.
 */
package app.ui

internal object GradientFactory {
    fun sweepGradientHSL(
        stops: Array<PageData<Float, Color2>>,
        center: Offset = Offset.Zero,
        endX: Offset = Offset.Infinite,
        cornerRadius: ValueMode = ValueMode.Plain
    ): BaseStyle {
        // Each pair destructures as (position, color), and both lists keep the array's order, so
        // colors[i] matches positions[i].
        val colors = stops.map { (_, color) -> color }
        val positions = stops.map { (position, _) -> position }
        // The result is a LinearGradientSpec from center to endX, which default to Offset.Zero and
        // Offset.Infinite.
        return LinearGradientSpec(colors, positions, center, endX, cornerRadius)
    }

    fun sweepGradient(
        stops: Array<PageData<Float, Color2>>,
        center: Offset = Offset.Unspecified,
        r: Float = Float.POSITIVE_INFINITY,
        mode: ValueMode = ValueMode.Plain
    ): BaseStyle {
        val colors = stops.map { (_, color) -> color }
        val positions = stops.map { (position, _) -> position }
        // The r and mode arguments go unchanged to RadialGradientSpec.
        return RadialGradientSpec(colors, positions, center, r, mode)
    }

    fun sweepGradientCentered(stops: Array<PageData<Float, Color2>>, t: Offset = Offset.Unspecified): BaseStyle {
        val colors = stops.map { (_, color) -> color }
        val positions = stops.map { (position, _) -> position }
        // The fourth SweepGradientSpec argument is always null here.
        return SweepGradientSpec(t, colors, positions, null)
    }

    fun verticalGradient(
        stops: Array<PageData<Float, Color2>>,
        r: Float = 0.0f,
        colorPalette: Float = Float.POSITIVE_INFINITY,
        sourceHolds: ValueMode = ValueMode.Plain
    ): BaseStyle {
        val colors = stops.map { (_, color) -> color }
        val positions = stops.map { (position, _) -> position }
        // For r = 10f and colorPalette = 200f, this yields Offset(0, 10) and Offset(0, 200), with
        // both x coordinates at 0.
        val offset = Offset(0.0f, r)
        val pageData = Offset(0.0f, colorPalette)
        return LinearGradientSpec(colors, positions, offset, pageData, sourceHolds)
    }

    fun horizontalGradient(
        stops: Array<PageData<Float, Color2>>,
        px: Float = 0.0f,
        sorter: Float = Float.POSITIVE_INFINITY,
        colorPalette: ValueMode = ValueMode.Plain
    ): BaseStyle {
        val colors = stops.map { (_, color) -> color }
        val positions = stops.map { (position, _) -> position }
        // For px = 5f and sorter = 100f, this yields Offset(5, 0) and Offset(100, 0), with both y
        // coordinates at 0.
        val offset = Offset(px, 0.0f)
        val pageData = Offset(sorter, 0.0f)
        return LinearGradientSpec(colors, positions, offset, pageData, colorPalette)
    }

    fun gradientByStops(
        stops: List<Color2>,
        t: Offset = Offset.Unspecified,
        scale: Float = Float.POSITIVE_INFINITY,
        tween: ValueMode = ValueMode.Plain
    ): BaseStyle {
        // Positions are null, and the stop colors go straight to RadialGradientSpec.
        return RadialGradientSpec(stops, null, t, scale, tween)
    }

    fun sweepGradientByList(stops: List<Color2>, t: Offset = Offset.Unspecified): BaseStyle {
        return SweepGradientSpec(t, stops, null, null)
    }

    fun linearGradient(
        stops: List<Color2>,
        destination: Offset = Offset.Zero,
        startOffset: Offset = Offset.Infinite,
        cornerRadius: ValueMode = ValueMode.Plain
    ): BaseStyle {
        return LinearGradientSpec(stops, null, destination, startOffset, cornerRadius)
    }

    fun verticalGradient(
        stops: List<Color2>,
        r: Float = 0.0f,
        colorPalette: Float = Float.POSITIVE_INFINITY,
        sourceHolds: ValueMode = ValueMode.Plain
    ): BaseStyle {
        // This uses the same y-axis mapping as the array overload, but passes no position list.
        val offset = Offset(0.0f, r)
        val pageData = Offset(0.0f, colorPalette)
        return LinearGradientSpec(stops, null, offset, pageData, sourceHolds)
    }

    fun horizontalGradient(
        stops: List<Color2>,
        px: Float = 0.0f,
        sorter: Float = Float.POSITIVE_INFINITY,
        colorPalette: ValueMode = ValueMode.Plain
    ): BaseStyle {
        val offset = Offset(px, 0.0f)
        val pageData = Offset(sorter, 0.0f)
        return LinearGradientSpec(stops, null, offset, pageData, colorPalette)
    }
}

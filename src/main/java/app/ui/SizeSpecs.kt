/*
 * Builds a size modifier node and derives animation specs from density, velocity and durations;
 * animationSpecOrDefault and toPx only forward to animationSpec and densityToPx.
 */
package app.ui

/**
 * If heightSpans stays NONE, end mirrors start; any other heightSpans makes end default to 0.
 */
public fun Modifier.sizeModifier(
    widthSpans: Int = Constants17.DEFAULT_COUNT,
    heightSpans: IntWrapper = IntWrapper.NONE,
    start: Int = Constants17.DEFAULT_SCALE,
    end: Int = if (heightSpans == IntWrapper.NONE) start else 0,
    animationSpec: IndexProvider2 = Constants17.default(),
    windowInsets: Float = Constants17.defaultScale()
): Modifier {
    val node = SizeModifier(
            widthSpans,
            heightSpans,
            start,
            end,
            animationSpec,
            windowInsets
    )
    return this.then(node)
}

/**
 * Divides columnWidth by this/1000 and rounds up; for example, this=2000 and columnWidth=5 give
 * ceil(5/2)=3, and a zero receiver yields Infinity, which toInt clamps to Int.MAX_VALUE.
 */
internal fun Float.computeSpecs(
    columnWidth: Float,
    spacing: Int
): FlowConfig<Float> = Policies.create(
        Math.ceil((columnWidth / (this / 1000F)).toDouble()).toFloat().toInt(),
        spacing,
        CharDecoder.none()
)

internal fun fixedProvider(columnSize: Float): IndexProvider2 =
        FixedIndexProvider(columnSize, 0)

public fun Float.densityToPx(
    density: Density,
    unit: Int,
    columnSize: Int
): Int = density.toPx(this)

internal fun Int.animationSpec(
    minDuration: Float,
    tileDuration: Int,
    spacing: Int,
    velocity: Float,
    density: Density
): ResultMapper<Float> {
    // Velocity is converted to dp and made non-negative, so its sign does not affect the specs.
    val specs = Math.abs(density.toDp(velocity)).computeSpecs(
            minDuration,
            spacing
    )
    // The factor is tileDuration minus spacing; for example, 300 and 50 give 250.
    val `super` = Duration4.multiply(
            -spacing + tileDuration
    )
    // Int.MAX_VALUE stands for an endless repetition.
    return if (this == Int.MAX_VALUE) {
        Policies.defaultMapper(
                specs,
                duration = `super`
        )
    } else {
        Policies.mapper(this, specs, duration = `super`)
    }
}

public fun Int.animationSpecOrDefault(
    minDuration: Float,
    tileDuration: Int,
    spacing: Int,
    velocity: Float,
    density: Density
): ResultMapper<Float> = this.animationSpec(
        minDuration,
        tileDuration,
        spacing,
        velocity,
        density
)

internal fun Float.toPx(
    density: Density,
    unit: Int,
    columnSize: Int
): Int = this.densityToPx(
        density,
        unit,
        columnSize
)

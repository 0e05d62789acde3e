/*
 * Builds CornerShape values from four sizes. The size is either one value repeated for all four
 * slots or four separate values, each converted through SizeFactory2 as dp, dpOf or px.
 */
package app.ui

internal object Vec4Factory {
    fun ofDp(SZ: Float) =
        Vec4Factory.ofScalarValue(
            SizeFactory2.dp(SZ)
        )

    fun ofPx(SZ: Int) =
        Vec4Factory.ofScalarValue(
            SizeFactory2.px(SZ)
        )

    fun ofDpOf(value: Float) =
        Vec4Factory.ofScalarValue(
            SizeFactory2.dpOf(value)
        )

    /**
     * Every other single-value builder funnels here, so the same provider object fills all four
     * slots.
     */
    fun ofScalarValue(SZ: FloatProvider4) =
        CornerShape(SZ, SZ, SZ, SZ)

    /**
     * Omitted arguments default to 0f and still pass through dpOf, so ofFloats(4f) gives one 4
     * slot and three 0 slots.
     */
    fun ofFloats(
        first: Float = 0f,
        second: Float = 0f,
        third: Float = 0f,
        fourth: Float = 0f
    ) = CornerShape(
        SizeFactory2.dpOf(first),
        SizeFactory2.dpOf(second),
        SizeFactory2.dpOf(third),
        SizeFactory2.dpOf(fourth)
    )

    fun ofInts(
        first: Int = 0,
        second: Int = 0,
        third: Int = 0,
        fourth: Int = 0
    ) = CornerShape(
        SizeFactory2.px(first),
        SizeFactory2.px(second),
        SizeFactory2.px(third),
        SizeFactory2.px(fourth)
    )

    /**
     * The defaults come from FloatDp.constructorValue(0f) rather than a literal 0f before reaching
     * SizeFactory2.dp.
     */
    fun ofConverted(
        first: Float = FloatDp.constructorValue(0f),
        second: Float = FloatDp.constructorValue(0f),
        third: Float = FloatDp.constructorValue(0f),
        fourth: Float = FloatDp.constructorValue(0f)
    ) = CornerShape(
        SizeFactory2.dp(first),
        SizeFactory2.dp(second),
        SizeFactory2.dp(third),
        SizeFactory2.dp(fourth)
    )
}

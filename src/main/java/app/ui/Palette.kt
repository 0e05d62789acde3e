/*
 * Provides shared size constants and a fixed set of cubic Bézier curves for the UI. Each curve is
 * created once with the object. It is exposed only through a getter that returns that stored
 * instance, so callers share one object per curve.
 */
package app.ui

object Palette {
    /**
     * Every constant equals the number in its name, but they are declared out of numeric order, so
     * look them up by name.
     */
    const val SIZE_200: Double = 200.0
    const val SIZE_400: Double = 400.0
    const val SIZE_450: Double = 450.0
    const val SIZE_600: Double = 600.0
    const val SIZE_350: Double = 350.0
    const val SIZE_700: Double = 700.0
    const val SIZE_800: Double = 800.0
    const val SIZE_500: Double = 500.0
    const val SIZE_550: Double = 550.0
    const val SIZE_100: Double = 100.0
    const val SIZE_250: Double = 250.0
    const val SIZE_300: Double = 300.0
    const val SIZE_900: Double = 900.0
    const val SIZE_1000: Double = 1000.0
    const val SIZE_50: Double = 50.0
    const val SIZE_150: Double = 150.0

    /**
     * These references are val, so each getter keeps returning the object assigned here.
     */
    private val bezierStandard: CubicBezier = CubicBezier(0.2f, 0f, 0f, 1f)
    private val bezierEmphasized: CubicBezier = CubicBezier(0.3f, 0f, 0.8f, 0.15f)
    private val bezierDecelerate: CubicBezier = CubicBezier(0.05f, 0.7f, 0.1f, 1f)
    private val bezierAccelerate: CubicBezier = CubicBezier(0.4f, 0f, 0.2f, 1f)
    private val bezierSharp: CubicBezier = CubicBezier(0.4f, 0f, 1f, 1f)
    private val bezierStandardDark: CubicBezier = CubicBezier(0f, 0f, 0.2f, 1f)
    private val bezierLinear: CubicBezier = CubicBezier(0f, 0f, 1f, 1f)

    /**
     * Built with the same four arguments as bezierStandard, yet kept as a separate instance with
     * its own getter.
     */
    private val bezierStandardSecondary: CubicBezier = CubicBezier(0.2f, 0f, 0f, 1f)
    private val bezierEmphasizedAccel: CubicBezier = CubicBezier(0.3f, 0f, 1f, 1f)
    private val bezierDecelerateFull: CubicBezier = CubicBezier(0f, 0f, 0f, 1f)

    fun getLinear(): CubicBezier = bezierLinear
    fun getSharp(): CubicBezier = bezierSharp
    fun getStandard(): CubicBezier = bezierStandard
    fun getStandardDark(): CubicBezier = bezierStandardDark
    fun getDecelerate(): CubicBezier = bezierDecelerate
    fun getEmphasizedAccel(): CubicBezier = bezierEmphasizedAccel
    fun getEmphasized(): CubicBezier = bezierEmphasized
    fun getAccelerate(): CubicBezier = bezierAccelerate
    fun getStandardSecondary(): CubicBezier = bezierStandardSecondary
    fun getDecelerateFull(): CubicBezier = bezierDecelerateFull
}

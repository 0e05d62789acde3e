package app.ui

object Defaults39 {
    val defaultMode: ColorSpec = ColorSpec.Default
    val defaultDensity: Float = FloatDp.constructorValue(1.0f)
    const val INDEX = 0
}

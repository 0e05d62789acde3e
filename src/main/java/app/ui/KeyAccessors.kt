package app.ui

/**
 * Accessors for the constants held by [ColorPalette].
 */
class KeyAccessors {
    val keyOne: Int
        get() = ColorPalette.value()

    val keyTwo: Int
        get() = ColorPalette.second()

    val keyThree: Int
        get() = ColorPalette.first()
}

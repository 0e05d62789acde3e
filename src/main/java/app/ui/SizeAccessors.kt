package app.ui

/**
 * Accessors for the constants held by [Token2].
 */
class SizeAccessors {
    val sizeOne: Int
        get() = Token2.first()

    val sizeTwo: Int
        get() = Token2.second()

    val sizeThree: Int
        get() = Token2.third()
}

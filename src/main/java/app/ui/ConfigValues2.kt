package app.ui

class ConfigValues2 {
    val roundedLeft: Int
        get() = RoundingDefaults.left()

    val roundedTop: Int
        get() = RoundingDefaults.top()
}

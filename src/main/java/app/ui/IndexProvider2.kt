package app.ui

internal interface IndexProvider2 {
    fun indexOf(density: PixelDensity, first: Int, second: Int): Int
    companion object
}

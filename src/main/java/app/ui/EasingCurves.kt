package app.ui

class EasingCurves {
    companion object {
        @JvmField val CURVE_NAMES = intArrayOf(-2040133058)
    }
}

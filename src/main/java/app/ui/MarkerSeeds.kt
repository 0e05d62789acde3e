package app.ui

class MarkerSeeds {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}

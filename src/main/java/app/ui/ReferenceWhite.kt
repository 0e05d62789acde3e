package app.ui

class ReferenceWhite {
    companion object {
        @JvmField val xyz = intArrayOf(-2040133058)
    }
}

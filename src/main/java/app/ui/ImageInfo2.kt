package app.ui

class ImageInfo2 {
    companion object {
        @JvmField val Mode = intArrayOf(-2040133058)
    }
}

/*
 * Renders a ZXing BitMatrix into an ARGB_8888 bitmap with one pixel per matrix cell, painting set
 * cells with onColor and clear cells with offColor.
 */
package app.ui

object PatternBitmaps {
    fun draw(matrix: com.google.zxing.common.BitMatrix, onColor: Int, offColor: Int): android.graphics.Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        var py = 0
        var index = 0
        while (py < height) {
            var px = 0
            while (px < width) {
                // Pixels are filled row by row, so index equals py * width + px, the layout
                // setPixels reads with stride width; in a 3-wide matrix, cell (1,2) lands at index
                // 7.
                pixels[index++] = if (matrix.get(px, py)) {
                    onColor
                } else {
                    offColor
                }
                px++
            }
            py++
        }
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}

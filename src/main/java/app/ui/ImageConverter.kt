@file:JvmName("ImageConverter")

package app.ui

import android.graphics.Bitmap
import android.media.Image

/**
 * Creates a bitmap from the first plane of the image.
 */
fun convert(image: Image): Bitmap {
    return image.toBitmap()
}

fun Image.toBitmap(): Bitmap {
    val plane = planes[0]
    val buffer = plane.buffer

    // create bitmap
    val pixels = IntArray(width * height)
    buffer.asIntBuffer().get(pixels)

    // Channel mixing to convert to appropriate formats.
    for (i in pixels.indices) {
        val pixel = pixels[i]
        val a = pixel ushr 24
        val b = pixel shr 16 and 0x00ff
        val g = pixel shr 8 and 0x0000ff
        val r = pixel and 0x000000ff
        pixels[i] = ColorPacking.toArgb(ColorPacking.rgba(r, g, b, a))
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

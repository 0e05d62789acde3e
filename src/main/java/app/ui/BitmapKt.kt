/*
 * Turns drawables into bitmaps. drawableToBitmap reuses or rescales the bitmap of a BitmapDrawable
 * when the requested config allows. Otherwise it draws the drawable into a new bitmap, using
 * setDrawableBounds to move the bounds to the target size for the draw and put them back
 * afterwards. drawableToBitmapOrNull screens out the one case that drawableToBitmap rejects with
 * an exception.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Each side left out keeps its current bound, so one edge can change while the others stay put.
 */
fun Drawable.setDrawableBounds(
    left: Int = getBounds().left,
    top: Int = getBounds().top,
    right: Int = getBounds().right,
    bottom: Int = getBounds().bottom,
) = setBounds(left, top, right, bottom)

fun Drawable.drawableToBitmapOrNull(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Config? = null
): Bitmap? = when {
    // A BitmapDrawable without a bitmap yields null here instead of the IllegalArgumentException
    // that drawableToBitmap would throw.
    this is BitmapDrawable && bitmap == null -> null
    else -> drawableToBitmap(width, height, config)
}

/**
 * Creates a new [Bitmap] from a [Drawable]
 */
fun Drawable.drawableToBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Config? = null
): Bitmap {

    if (this is BitmapDrawable) {

        if (bitmap == null) {
            val mask = (TextSeed.value() xor 0x6c70).toShort()
            val salt = (TextSeed.value() xor 0x4f4c).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val code = reader.nextCodePoint()
                val codec = CharCodec.forCode(code)
                codes[count] = codec.fromValue(mask + count + codec.toValue(code) + salt)
                count++
            }
            throw IllegalArgumentException(String(codes, 0, count))
        }

        // The existing bitmap is reused only when no config is requested or the config already
        // matches. A different config falls through to redrawing, as when an RGB_565 bitmap is
        // asked for as ARGB_8888.
        if (config == null ||
            bitmap.config == config
        ) {

            if (width == bitmap.width &&
                height == bitmap.height
            ) {
                return bitmap
            }

            // With the same config but a different size, a filtered scaled copy is returned, e.g.
            // 100x50 asked for at 200x100.
            return Bitmap.createScaledBitmap(
                bitmap,
                width,
                height,
                true
            )
        }
    }

    val left = getBounds().left

    val top = getBounds().top

    val right = getBounds().right

    val bottom = getBounds().bottom

    val bitmap = Bitmap.createBitmap(
        width,
        height,
        config ?: Config.ARGB_8888
    )

    // The bounds are stretched over the whole new bitmap only for the draw and then restored, so
    // the caller's drawable keeps its layout.
    setDrawableBounds(
        0,
        0,
        width,
        height
    )

    draw(Canvas(bitmap))

    setDrawableBounds(
        left,
        top,
        right,
        bottom
    )

    return bitmap
}

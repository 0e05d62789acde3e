/*
 * Wraps a Bitmap in a BitmapDrawable bound to the given Resources.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

@Suppress("DEPRECATION")
internal fun Bitmap.toBitmapDrawable(res: Resources): BitmapDrawable =
    BitmapDrawable(res,this)

/*
 * Carries an Android Bitmap; equality and hashing follow the wrapped bitmap.
 */
package app.ui

import android.graphics.Bitmap

data class BitmapWrapper(val bitmap: Bitmap) : BaseFetcher()

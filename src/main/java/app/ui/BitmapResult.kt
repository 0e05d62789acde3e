package app.ui

import android.graphics.Bitmap

/** The selfie the capture took: the frame whose face passed every check (CameraPreviewController). */
internal class BitmapResult(val bitmap: Bitmap) : BaseFetcher()

/*
 * Collects optional preview settings through chained setters, each of which changes this same
 * instance and returns it. createController then passes those settings, together with the
 * constructor arguments, to a new PreviewController2.
 */
package app.ui

import android.content.Context
import androidx.camera.view.PreviewView

class CameraPreviewState(
    val context: Context,
    private val previewView: PreviewView,
    private val lifecycleOwner: PreviewOwner,
    val holder: AbstractViewHolder,
) {
    private var sizeFilter: SizeFilter? = null
    /**
     * Stays 1 unless withRetryCount is called, and the count is stored without any range check.
     */
    private var retryCount: Int = 1
    private var label: String? = null

    fun withSizeFilter(filter: SizeFilter): CameraPreviewState =
        this.apply { sizeFilter = filter }

    fun withRetryCount(count: Int): CameraPreviewState =
        this.apply { retryCount = count }

    fun withLabel(label: String): CameraPreviewState =
        this.apply { this.label = label }

    /**
     * Fields are read at call time, so setters called later do not affect a controller already
     * built.
     */
    fun createController(): PreviewController2 = PreviewController2(
        context, previewView, lifecycleOwner, holder,
        sizeFilter, retryCount, label,
    )

}

package core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The camera of the scan screen (CameraX): its preview goes to [previewView], its frames to the
 * analyzer, while [lifecycleOwner] (the screen's fragment) is started.
 */
class CameraSource(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView?,
) {
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var provider: ProcessCameraProvider? = null
    private var analyzer: ImageAnalysis.Analyzer? = null
    private var onError: ((ScanError) -> Unit)? = null

    /** Opens the camera; [onError] gets a [CameraError] when the permission is missing or it can't be bound. */
    fun start(createAnalyzer: () -> ImageAnalysis.Analyzer, onError: (ScanError) -> Unit) {
        this.onError = onError
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            onError(CameraError("camera permission not granted"))
            return
        }
        analyzer = createAnalyzer()
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                provider = future.get()
                bind()
            } catch (e: Exception) {
                onError(CameraError(e.message, e))
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun bind() {
        val cameraProvider = provider ?: return
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        try {
            bindPreviewAndAnalysis(cameraProvider, lifecycleOwner, selector, previewView, analysisExecutor, analyzer)
        } catch (e: Exception) {
            onError?.invoke(CameraError(e.message, e))
        }
    }

    /** Switches between the back and the front camera. */
    fun toggle() {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
        else CameraSelector.LENS_FACING_BACK
        bind()
    }

    companion object {
        /**
         * Binds to [owner], in place of what [provider] had bound, the camera [selector] picks with its preview in
         * [previewView] and an image analysis that hands the latest frame to [analyzer] on [executor].
         */
        @JvmStatic
        fun bindPreviewAndAnalysis(
            provider: ProcessCameraProvider,
            owner: LifecycleOwner,
            selector: CameraSelector,
            previewView: PreviewView?,
            executor: Executor,
            analyzer: ImageAnalysis.Analyzer?,
        ): Pair<Camera, ImageAnalysis> {
            val preview = Preview.Builder().build()
            previewView?.let { preview.surfaceProvider = it.surfaceProvider }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analyzer?.let { analysis.setAnalyzer(executor, it) }
            provider.unbindAll()
            return provider.bindToLifecycle(owner, selector, preview, analysis) to analysis
        }
    }
}

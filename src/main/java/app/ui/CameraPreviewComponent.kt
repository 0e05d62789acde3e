package app.ui

import android.content.Context
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import core.CameraSource
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executors

/**
 * The MRZ and selfie captures' camera (CameraX): the [selector]'s camera (the back one, the front one for a selfie) with its preview in the fragment's [previewView] and an image
 * analysis whose frames go to an analyzer, both bound to the fragment's lifecycle; its torch and focus.
 */
class CameraPreviewComponent(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView?,
    private val selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
) : CameraHost {
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    private var camera: Camera? = null
    private var analysis: ImageAnalysis? = null
    private var torchOn = false

    /** Binds the camera; [onBound] follows once it runs, [onFailed] if it cannot be bound. */
    fun bind(analyzer: ImageAnalysis.Analyzer, onBound: (CameraHost) -> Unit, onFailed: (Exception) -> Unit) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            try {
                val (bound, imageAnalysis) = CameraSource.bindPreviewAndAnalysis(
                    providerFuture.get(), lifecycleOwner, selector, previewView,
                    analysisExecutor, analyzer,
                )
                camera = bound
                analysis = imageAnalysis
                onBound(this)
            } catch (e: Exception) {
                onFailed(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    override fun getAnalysisSize(): Size = analysis?.resolutionInfo?.resolution ?: Size(0, 0)

    override fun rotationDegrees(): Int = analysis?.resolutionInfo?.rotationDegrees ?: 0

    fun toggleTorch() {
        val bound = camera ?: return
        torchOn = !torchOn
        bound.cameraControl.enableTorch(torchOn)
    }

    /** Focuses again on the middle of the preview. */
    fun refocus() {
        val bound = camera ?: return
        val view = previewView ?: return
        val point = view.meteringPointFactory.createPoint(view.width / 2f, view.height / 2f)
        bound.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
    }
}

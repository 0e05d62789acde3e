package app.ui

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.util.concurrent.atomic.AtomicReference

/**
 * A CameraX analyzer that takes one frame at a time: [createInput] takes a frame in (or refuses it,
 * then it is closed), [onPointer] works on it, and the results go to [nodes].
 */
abstract class AnalyzerBase(@JvmField protected val nodes: Nodes) : ImageAnalysis.Analyzer {

    protected val stateRef: AtomicReference<ScanState> = AtomicReference(ScanState.CLOSED)

    abstract val active: Boolean

    abstract fun reportError()

    abstract fun createInput(frame: CameraFrame): Context3?

    abstract fun onPointer(state: Context3)

    override fun analyze(image: ImageProxy) {
        val frame = CameraFrame(image)
        val input = if (active) createInput(frame) else null
        if (input != null) onPointer(input) else frame.close()
    }

    /** Takes the analyzer's results. */
    fun interface Nodes {
        fun dispatch(codes: ScannedCodes)
    }
}

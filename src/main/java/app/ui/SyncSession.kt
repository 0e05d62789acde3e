package app.ui

import android.util.Size
import androidx.camera.core.ImageAnalysis

/**
 * The MRZ capture's camera session: the camera's frames go to the MRZ scanner (ML Kit's text recognition) while the
 * session runs; a recognized zone, the bound camera and failures go to the screen's [callback].
 */
class SyncSession(private val preview: CameraPreviewComponent, private val callback: MrtdOcrCallback) {
// (the first commit's form: its base and sink name nothing of the tree) class SyncSession(emitterFactory: RequestFactory, liveData: SessionRegistry) : ImageLoader2(emitterFactory) {
    companion object {
        const val `LOAD_FACTOR` = 0.8F
        val `MAX_TIMEOUT` = (java.util.concurrent.TimeUnit.MILLISECONDS.convert(15.toLong(), java.util.concurrent.TimeUnit.SECONDS))
        val `DEFAULT_TIMEOUT` = (java.util.concurrent.TimeUnit.MILLISECONDS.convert(5.toLong(), java.util.concurrent.TimeUnit.SECONDS))

        @JvmStatic
        fun updateLastSynced(session: SyncSession, value: Long) {
            session.lastSynced = value
        }

        @JvmStatic
        fun lastSeenOf(session: SyncSession): Long = session.lastSeen

        @JvmStatic
        fun lastSyncedOf(session: SyncSession): Long = session.lastSynced

        @JvmStatic
        fun updateLastSeen(session: SyncSession, value: Long) {
            session.lastSeen = value
        }
    }

    // (waits for ConnectionWatchdog, over the native library's frame states) override val watchdog: SessionWatchdog = ConnectionWatchdog(this)
    // (SessionRegistry names nothing of the tree) private val liveData = liveData
    // (ImageLoader2 names nothing of the tree) override fun attachHost(callable: CameraHost){
    //     liveData.addHost(callable)
    // }
    // override fun attachListener(listener: Listener) {
    //     liveData.addListener(listener)
    // }
    private val scanner = MrzScanner(object : Animator2 {
        override fun onResult(result: ScanResult, latencyMs: Long, sequence: Long) {
            val zone = MrzText.find(result.textBlocks.flatten()) ?: return
            callback.onResult(zone, null, latencyMs)
        }

        override fun reset() {
            callback.onRetry(null)
        }
    })

    @Volatile
    private var running = false

    /** Binds the camera and starts reading its frames. */
    fun start() {
        scanner.reset()
        running = true
        preview.bind(ImageAnalysis.Analyzer { image ->
            val frame = if (running) scanner.createFrame(image) else null
            if (frame == null) image.close() else scanner.onFrameReady(frame)
        }, { host -> callback.onRetry(host) }, { callback.onError(BaseConstants()) })
    }

    fun pause() = setBusy(false)

    fun resume() = setBusy(true)

    /** Whether the camera's frames are read. */
    fun setBusy(busy: Boolean) {
        running = busy
    }

    /** The part of the camera frame that the scan frame covers. */
    fun applyPreviewSize(size: Size) {
        scanner.getSizeRef().set(size)
    }

    fun toggleTorch() = preview.toggleTorch()

    fun refocus() = preview.refocus()

    private var lastSynced: Long = -1
    private var lastSeen: Long = -1

    // fun getSink() = liveData
}

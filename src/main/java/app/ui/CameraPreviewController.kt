/*
 * Turns live camera frames into capture phases and, once a face has been held long enough, checks
 * one still image and hands it to the listener. [start] binds the camera with an analyzer. Each
 * frame goes to the active pipeline on a single worker thread, and the pipeline's callback wraps
 * the state, frame and rotation in a Placement. That Placement is sent through fetcherFor to the
 * live-frame rules, which return either a phase wrapper or, at READY, the result of the
 * still-image rules. Every named call is routed through dispatch. The running flag, cachedResult
 * (guarded by lock) and lastHoldTime are shared between the caller thread and the analysis
 * callbacks.
 */
package app.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import java.lang.reflect.InvocationTargetException
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.util.Objects
import java.util.concurrent.Executors

/**
 * Maps live camera frames and captured bitmaps to a [Phase]. All calls go
 * through [dispatch], which picks the work by the reduced call index. [start] binds the camera ([requestFactory]) and
 * runs the face analysis ([observer]'s pipeline) over its frames until [stop]; the phases and the selfie taken go to
 * [listener].
 */
// (names nothing of the tree) @DelegatingHandler2
class CameraPreviewController(
    private val requestFactory: CameraPreviewComponent,
    private val observer: ObserverMarker,
    private val listener: ResultCallback2,
) {
// (the first commit's base names nothing of the tree) ) : ImageLoader2(requestFactory, observer) {

    // (ControllerAnimator and the base's animator name nothing of the tree) private val animator: Animator2 = ControllerAnimator(this)
    private val context = (observer as? CryptoProvider)?.context
    /**
     * Guards cachedResult so that opening a pipeline and releasing it never interleave; the
     * opening branch also checks isReady under this lock.
     */
    private val lock = Any()
    /**
     * Computed once on first read through pipelineOf, and later reads return that same value even
     * when it is null.
     */
    private val lazyResult: Lazy<BitmapPipeline?> =
        lazy { pipelineOf(observer) }
    /**
     * Opened on demand only while running, and kept until the release branch calls release on it
     * and clears it.
     */
    private var cachedResult: BitmapPipeline? = null
    /**
     * Elapsed-clock stamp written by one dispatch branch, where 0 means unset; for example, a
     * stamp at 10000 ms lets frames from 13500 ms on reach READY.
     */
    private var lastHoldTime = 0L

    /**
     * These wrappers pass a fixed index to dispatch and cast the answer; the nullable casts let
     * null through, while the BaseFetcher casts fail on null.
     */
    private fun activePipeline(): BitmapPipeline? = dispatch(478327) as BitmapPipeline?

    private fun openPipeline(): BitmapPipeline? = dispatch(604543) as BitmapPipeline?

    private fun process(placement: Placement): BaseFetcher = dispatch(112958, placement) as BaseFetcher

    /**
     * A null bitmap ends as a FAILED phase in the still-image rules.
     */
    private fun processBitmap(bitmap: Bitmap?, pipeline: BitmapPipeline?): BaseFetcher = dispatch(126245, bitmap, pipeline) as BaseFetcher

    private fun currentBitmap(placement: Placement): Bitmap? = dispatch(398613, placement) as Bitmap?

    companion object {
        // Upper bound on the face width in scaled pixels; a wider face reads TOO_CLOSE.
        const val HIGH_THRESHOLD = 250
        // A confidence extra below this on the still sends it to NOT_NEUTRAL.
        const val MIN_CONFIDENCE = 0.75f
        // Host score threshold, used both on live frames and on the still.
        const val MIN_SCORE = 0.5f
        // A count extra below this on an otherwise neutral still reads LOW_DETAIL.
        const val MIN_COUNT = 40
        // Lower bound on the face width in scaled pixels; a narrower face reads TOO_FAR.
        const val LOW_ANGLE = 170
        // The upright frame height is scaled to this value and the width to SHORT_SIDE, so every
        // pixel threshold lives in a 720 by 1280 space.
        const val LONG_SIDE = 1280f
        const val SHORT_SIDE = 720f
        // A ratio extra below this on the still reads SCANNING.
        const val MIN_RATIO = 0.4f

        /** Largest distance of the detected bounds' centre from the frame centre, in scaled pixels. */
        const val CENTER_RADIUS = 75f
        // Time since lastHoldTime that live frames must wait before READY.
        const val HOLD_DURATION_MS = 3500L
        // Largest allowed absolute tilt; a still without the tilt extra gets 6, which exceeds this
        // bound and so reads TILTED.
        const val MAX_TILT = 5

        // Built during companion initialisation from seed calls, so the first use of the companion
        // runs those seed sources.
        @JvmField
        val KEY_A: String = StringDecoder.decode("", (SeedSource.seed() xor 0xffffe747.toInt()).toShort())

        @JvmField
        val KEY_B: String = run {
            val shift = (SeedSource2.seed() xor 0xffffa12b.toInt()).toShort()
            // Each code value is lowered by the shift xor its index.
            decodeString("") { index, value -> value - (shift.toInt() xor index) }
        }

        @JvmField
        val KEY_C: String = run {
            val shift = (SeedSource3.seed() xor 0xffff912c.toInt()).toShort()
            // Each code value is raised by twice the shift plus its index.
            decodeString("") { index, value -> shift + shift + index + value }
        }

        @JvmField
        val KEY_D: String = DualKeyDecoder.decode(
            "",
            (KeyProvider.seed() xor 0x6e2d).toShort(),
            (KeyProvider.seed() xor 0x1821).toShort(),
        )

        @JvmField
        val STATE_COUNT = 8

        /** Decodes [encoded] code point by code point, shifting each value with [transform]. */
        private fun decodeString(encoded: String, transform: (Int, Int) -> Int): String {
            // The array is sized by UTF-16 length, which is never below the code-point count, so
            // writing by index cannot overrun it.
            val chars = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.next()
                val decoder = CharDecoder.forCodePoint(codePoint)
                // The per-code-point decoder turns the code point into a value, transform shifts
                // it, and the same decoder turns it back.
                chars[index] = decoder.fromValue(transform(index, decoder.toValue(codePoint)))
                index++
            }
            // Only the first index entries are used, one per code point read.
            return String(chars, 0, index)
        }

        @JvmStatic
        fun pipelineOf(observer: ObserverMarker): BitmapPipeline? = dispatchStatic(159464, observer) as BitmapPipeline?

        @JvmStatic
        fun fetcherFor(instance: CameraPreviewController, placement: Placement): BaseFetcher = dispatchStatic(398606, instance, placement) as BaseFetcher

        @JvmStatic
        fun pipelineFor(observer: ObserverMarker): BitmapPipeline? = dispatchStatic(132889, observer) as BitmapPipeline?

        @JvmStatic
        fun dispatchStatic(i: Int, vararg o: Any?): Any? {
            // The index is reduced by a modulus built from a constant xor Constants.seed(), and
            // unmatched slots return null; every index shown is positive, so the remainder is
            // never negative.
            return when (i % (0x866613cd.toInt() xor Constants.seed())) {
                // Gives companion callers such as fetcherFor a way into the private live-frame
                // method.
                26 -> (o[0] as CameraPreviewController).process(o[1] as Placement)
                29 -> pipelineOf(o[0] as ObserverMarker)
                // Only an observer that is a CryptoProvider yields a pipeline; any other observer
                // gives null.
                32 -> {
                    val observer = o[0] as ObserverMarker
                    (observer as? CryptoProvider)?.createPipeline()
                }
                else -> null
            }
        }
    }

    fun onResult(result: BundleState) {
        dispatch(438444, result)
    }

    fun onError(error: Throwable) {
        dispatch(644376, error)
    }

    // (the base's animator names nothing of the tree) override fun animator(): Animator2 = dispatch(139506) as Animator2

    fun listener(): ResultCallback2 = dispatch(378665) as ResultCallback2

    fun reset() {
        dispatch(484946)
    }

    /**
     * Public entry to the same index reduction and branches as the private dispatch.
     */
    fun dispatchBase(i: Int, vararg o: Any?): Any? = dispatch(i, *o)

    /**
     * A single worker thread handed to the pipeline for frame analysis.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * Volatile because start and stop write it on the caller's thread while analyzer and pipeline
     * callbacks read it.
     */
    @Volatile
    private var running = false

    /** Binds the camera and analyses its frames until [stop]; the bound camera goes to the listener. */
    fun start() {
        // Set before binding because the pipeline-opening branch returns null while not running,
        // which would make the first frames be dropped.
        running = true
        // Bind failures are routed to onError, and the camera host is forwarded to the listener.
        requestFactory.bind(ImageAnalysis.Analyzer { image -> analyze(image) }, { host -> listener.onHost(host) }, { e -> onError(e) })
    }

    /** Stops taking frames and lets the analysis go. */
    fun stop() {
        // Cleared first, so pipeline callbacks still in flight drop their results.
        running = false
        reset()
    }

    /** Whether the capture still takes frames: a selfie is taken once. */
    fun isCheckPassed(): Boolean = running

    private fun isReady(): Boolean = running

    private fun analyze(image: ImageProxy) {
        val pipeline = activePipeline()
        // The image and its rotation are read before close, because an ImageProxy must not be used
        // once closed.
        val frame = image.image?.let { YuvFrame(it) }
        val rotation = image.imageInfo.rotationDegrees
        image.close()
        // The frame is skipped when there is no pipeline yet or the proxy had no image.
        if (pipeline == null || frame == null) return
        // The callback checks running again, since it can fire after stop.
        pipeline.analyzeFrame(frame, analysisExecutor, Observer { state, _ ->
            if (running) deliver(fetcherFor(this, Placement(state, frame, rotation)))
        })
    }

    /**
     * Fetchers of any other type are ignored.
     */
    private fun deliver(fetcher: BaseFetcher) {
        when (fetcher) {
            is BitmapResult -> listener.onBitmap(fetcher.bitmap)
            is ColorWrapper -> listener.onPhase(fetcher.phase)
        }
    }

    private fun dispatch(i: Int, vararg o: Any?): Any? {
        val slot = i % (0x866613cd.toInt() xor Constants.seed())
        return when (slot) {
            // (the base's animator names nothing of the tree) 3 -> animator
            5 -> {
                // Reports a GeneralCaptureError to the listener, and the branch returns null.
                listener.onConstants(GeneralCaptureError())
                null
            }
            // Stamps the hold start with the current elapsed time.
            6 -> {
                // (no listener member of this form stands in the tree) listener.onResultInfo(o[0] as BundleState)
                lastHoldTime = ElapsedClock.now()
                null
            }
            7 -> {
                // Releases the cached pipeline under lock; the next request while running opens a
                // new one.
                synchronized(lock) {
                    cachedResult?.release()
                    cachedResult = null
                }
                null
            }
            14 -> listener
            27 -> {
                val placement = o[0] as Placement
                // A state with no camera host is FAILED right away.
                val host = placement.first.cameraHost()
                if (host == null) {
                    ColorWrapper(Phase.FAILED)
                } else {
                    val widthRotation = placement.index
                    // At 90 or 270 degrees the sides swap so that the sizes are upright; for
                    // example, 640x480 at 90 gives width 480 and height 640, so scaleX is 1.5 and
                    // scaleY is 2.
                    val frameWidth = (if (widthRotation != 90 && widthRotation != 270) placement.second.width else placement.second.height).toFloat()
                    val heightRotation = placement.index
                    val frameHeight = (if (heightRotation != 90 && heightRotation != 270) placement.second.height else placement.second.width).toFloat()
                    val scaleX = SHORT_SIDE / frameWidth
                    val scaleY = LONG_SIDE / frameHeight
                    // Because the scale maps the frame onto the target, the frame centre is always
                    // (360, 640).
                    val centerX = frameWidth / 2f * scaleX
                    val centerY = frameHeight / 2f * scaleY
                    val bounds = host.bounds()
                    var centered = false
                    if (bounds != null) {
                        // For example, bounds centred at (250, 300) scale to (375, 600), giving dx
                        // -15 and dy 40, a distance of about 42.7, which counts as centred.
                        val dx = centerX - bounds.centerX() * scaleX
                        val dy = centerY - bounds.centerY() * scaleY
                        if (Math.sqrt((dy * dy + dx * dx).toDouble()).toFloat() <= CENTER_RADIUS) {
                            centered = true
                        }
                    }
                    // The device orientation is read from the context's resources by reflection.
                    var landscape = false
                    // Without a context, landscape stays false.
                    if (context != null) {
                        val contextClass = Class.forName(AltStringDecoder.decode("", (SeedSource2.seed() xor 0xffffa02b.toInt()).toShort()))
                        val shift = (SeedSource.seed() xor 0xffffbf57.toInt()).toShort()
                        val step = (SeedSource.seed() xor 0x15e4.inv()).toShort()
                        val methodName = decodeString("") { index, value ->
                            val key = StringDecoder.keys[index % StringDecoder.keys.size]
                            value - (key.toInt() xor (index * step + shift))
                        }
                        val method = contextClass.getMethod(methodName)
                        val resources = try {
                            method.isAccessible = true
                            method.invoke(context)
                        } catch (e: InvocationTargetException) {
                            // The cause of the reflected call's failure is rethrown in place of
                            // the wrapper.
                            throw e.cause!!
                        } as Resources?
                        if (resources != null) {
                            val configuration = resources.configuration
                            if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                landscape = true
                            }
                        }
                    }
                    // The first failing check wins, so a landscape device reports LANDSCAPE
                    // whatever the face shows.
                    val phase = when {
                        landscape -> Phase.LANDSCAPE
                        !placement.first.isOpen() -> Phase.IDLE
                        !placement.first.isFocused() -> Phase.SCANNING
                        !(host.isTracked() && centered) -> Phase.NOT_CENTERED
                        !host.isFrontal() -> Phase.NOT_FRONTAL
                        !host.isLeftSideVisible() -> Phase.PARTLY_HIDDEN
                        !host.isRightSideVisible() -> Phase.PARTLY_HIDDEN
                        else -> {
                            // For example, a host width of 120 at scaleX 1.5 gives 180, which
                            // falls between 170 and 250 and so goes on to the hold check.
                            val width = host.width() * scaleX
                            if (host.score() >= MIN_SCORE) {
                                when {
                                    width < LOW_ANGLE -> Phase.TOO_FAR
                                    width > HIGH_THRESHOLD -> Phase.TOO_CLOSE
                                    // While lastHoldTime is 0, a well-placed face stays HOLDING.
                                    lastHoldTime > 0L && ElapsedClock.now() - lastHoldTime >= HOLD_DURATION_MS -> Phase.READY
                                    else -> Phase.HOLDING
                                }
                            } else if (!host.hasDetail()) {
                                Phase.LOW_DETAIL
                            } else {
                                Phase.LOW_SCORE
                            }
                        }
                    }
                    when (phase) {
                        // The still is the frame rotated to a bitmap; at rotations other than 90
                        // or 270 currentBitmap gives null, so the result is FAILED.
                        Phase.READY -> processBitmap(currentBitmap(placement), activePipeline())
                        else -> ColorWrapper(phase)
                    }
                }
            }
            28 -> {
                val bitmap = o[0] as Bitmap?
                val pipeline = o[1] as BitmapPipeline?
                if (bitmap == null) {
                    ColorWrapper(Phase.FAILED)
                } else {
                    // The still is converted by the pipeline, and any missing result or host ends
                    // as FAILED.
                    val result = pipeline?.toBundleState(bitmap)
                    val host = result?.cameraHost()
                    if (result == null || host == null) {
                        ColorWrapper(Phase.FAILED)
                    } else {
                        val tiltShift = (KeyProvider2.seed() xor -14775).toShort()
                        val tiltKey = decodeString("") { index, value -> tiltShift + tiltShift + tiltShift + index + value }
                        val tilt = result.extras().getInt(tiltKey, 6)
                        val ratioShift = (KeyProvider.seed() xor 0x2dbc).toShort()
                        val ratioStep = (KeyProvider.seed() xor 0x7610).toShort()
                        val ratioKey = decodeString("") { index, value -> ((index * ratioStep) xor ratioShift.toInt()) + value }
                        val ratio = result.extras().getFloat(ratioKey)
                        val confidence = result.extras().getFloat(
                            PairedKeyDecoder.decode(
                                "",
                                (KeyProvider.seed() xor 0x7878).toShort(),
                                (KeyProvider.seed() xor 0x1fd5).toShort(),
                            )
                        )
                        val countShift = (KeyProvider3.seed() xor 0x6233).toShort()
                        val countKey = decodeString("") { index, value -> countShift + index + value }
                        val count = result.extras().getInt(countKey)
                        // Checked in order: sharpness, tilt, pose, visibility, score, ratio, then
                        // neutrality with confidence, count and match.
                        val phase = when {
                            !host.isSharp() -> Phase.SCANNING
                            Math.abs(tilt) > MAX_TILT -> Phase.TILTED
                            !host.isFrontal() -> Phase.NOT_FRONTAL
                            !host.isLeftSideVisible() -> Phase.PARTLY_HIDDEN
                            !host.isRightSideVisible() -> Phase.PARTLY_HIDDEN
                            host.score() < MIN_SCORE -> Phase.LOW_SCORE
                            ratio < MIN_RATIO -> Phase.SCANNING
                            // Written as not-below, so a NaN confidence passes this test.
                            host.isNeutral() && !(confidence < MIN_CONFIDENCE) -> when {
                                count < MIN_COUNT -> Phase.LOW_DETAIL
                                !host.isMatched() -> Phase.NOT_MATCHED
                                else -> Phase.READY
                            }
                            else -> Phase.NOT_NEUTRAL
                        }
                        Objects.toString(phase)
                        result.toString()
                        when (phase) {
                            Phase.READY -> BitmapResult(bitmap)
                            else -> {
                                // A rejected bitmap is recycled here, while a READY one goes on to
                                // the listener through deliver.
                                bitmap.recycle()
                                ColorWrapper(phase)
                            }
                        }
                    }
                }
            }
            // Reads the lazy pipeline, created on first access.
            30 -> lazyResult.value
            31 -> synchronized(lock) {
                if (!isReady()) {
                    null
                } else {
                    // Opens at most one pipeline at a time and reuses it until the release branch
                    // clears it.
                    cachedResult ?: openPipeline().also { cachedResult = it }
                }
            }
            33 -> {
                val placement = o[0] as Placement
                // Only the 90 and 270 degree turns produce an image; any other rotation yields
                // null.
                val rotated = when (placement.index) {
                    90 -> placement.second.rotate90()
                    270 -> placement.second.rotate270()
                    else -> null
                }
                rotated?.toBitmap()
            }
            // (the first commit's base names nothing of the tree) else -> super.dispatchBase(slot, *o)
            else -> null
        }
    }
}

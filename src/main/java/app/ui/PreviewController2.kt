/*
 * Binds a camera preview and a frame-analysis stage for one lens to a lifecycle owner, runs
 * analysis on a private executor and hands each analyzed frame to the tag object. Every public
 * method and every companion method passes a numeric key and its arguments to dispatch or
 * dispatchStatic. Those routers reduce the key modulo a value computed at runtime, and the
 * matching branch does the work. One branch requests the camera provider and registers a listener
 * on the main thread. Another branch runs once the provider future is ready: it builds the preview
 * and analysis, unbinds everything, binds again, may switch the torch and reports true or false to
 * the callback. Frames then flow through the executor into the frame branch, which reads zoomRatio
 * and latestId. A teardown branch stops the camera, releases tag and shuts the executor down.
 */
package app.ui

import android.content.Context
import android.util.Size
import androidx.camera.view.PreviewView
import androidx.lifecycle.LiveData
import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.vision.FrameRelay
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.SecureRandom
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * Manages CameraX preview + analysis binding and exposes a CameraHost.
 */
@OpenForTesting
@ProtectedClass
class PreviewController2(
    @JvmField val context: Context,
    @JvmField val previewView: PreviewView?,
    @JvmField val lifecycleOwner: LifecycleOwner?,
    @JvmField val tag: AbstractViewHolder?,
    @JvmField val sizeFilter: SizeFilter?,
    @JvmField val lensFacing: Int,
    @JvmField val cameraId: String?
) : CameraHost {

    /**
     * Filled from the provider future's result in the provider-ready branch and used to unbind and
     * bind. It stays null until that branch runs, and every use goes through a safe call, so a
     * null binding skips those steps quietly.
     */
    @JvmField
    var cameraBinding: CameraBinder? = null

    /**
     * Set in the provider-ready branch to the built analysis stage. The size branch reads its
     * resolution through safe calls and answers Size(0, 0) while this is null.
     */
    @JvmField
    var analysis: FrameAnalysis? = null

    /**
     * Holds what bindToLifecycle returned. The status branch reads the torch state from it, and it
     * stays null if binding never ran or returned null.
     */
    @JvmField
    var camera: BoundCamera? = null

    /**
     * Created once in init and never replaced. It runs the FrameRelay analyzer, and the teardown
     * branch shuts it down, so frame work is not expected after teardown.
     */
    @JvmField
    val executor: ExecutorService

    /**
     * NaN means no ratio has been recorded. It is set to NaN in init and again before each
     * provider request, and static branch 8 sets a real value. It is copied into a wrapped frame
     * only when that frame's timestamp equals latestId.
     */
    @JvmField
    var zoomRatio: Float

    /**
     * -1 is the reset value, set in init and again before each provider request. Static branch 9
     * overwrites it, and the frame branch compares it for exact equality with each frame's
     * timestamp.
     */
    @JvmField
    var latestId: Long

    /**
     * Builds the executor by reflection. A class name is assembled character by character, a
     * no-argument static method named by decoded text is looked up on it, and that method's return
     * value becomes the executor. Any failure here escapes the constructor.
     */
    init {
        // toShort().toInt() keeps the low 16 bits of the XOR and sign-extends them. The key can
        // therefore be negative, and it lies between -32768 and 32767.
        val executorKey = (ShiftSource.value() xor 0xffffae62.toInt()).toShort().toInt()
        val factoryChars = IntArray("".length)
        val factoryCursor = StringCursor("")
        var factoryLength = 0
        while (factoryCursor.hasNext()) {
            val code = factoryCursor.next()
            val decoder = CharDecoder.forChar(code)
            val read = decoder.shift(code)
            // Adds factoryLength to the key using only bit operations: XOR gives the sum without
            // carries, and AND shifted left gives the carries, until no carry remains. Example:
            // starting from sum 5 and carry 3 gives 6/2, then 4/4, then 0/8, then 8/0, so the
            // result is 8.
            var sum = executorKey
            var carry = factoryLength
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // Each output character is the decoder's shifted code minus (key + index), turned back
            // into a character by the same decoder.
            factoryChars[factoryLength] = decoder.encode(read - sum)
            // (n and 1) + (n or 1) equals n + 1, because (a and b) + (a or b) always equals a + b.
            // For example, n = 2 gives 0 + 3 = 3.
            factoryLength = (factoryLength and 1) + (factoryLength or 1)
        }
        // Throws ClassNotFoundException if the assembled name matches no class, and the controller
        // is then not constructed.
        val factoryClass = Class.forName(String(factoryChars, 0, factoryLength))
        val factoryMethod: Method = factoryClass.getDeclaredMethod(
            ShortKeyText.decode("", (DispatchKey.value() xor 0x936).toShort())
        )
        val created = try {
            // Making the method accessible allows a non-public factory. invoke(null) works only
            // because the factory is static.
            factoryMethod.isAccessible = true
            factoryMethod.invoke(null)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the exception the factory itself
            // threw.
            throw e.cause!!
        }
        // Throws ClassCastException if the factory returns anything that is not an
        // ExecutorService.
        executor = created as ExecutorService
        zoomRatio = Float.NaN
        latestId = -1L
    }

    /**
     * The marker is ignored. Delegating to the primary constructor means init runs, so the
     * executor exists however the object was built.
     */
    constructor(
        context: Context,
        previewView: PreviewView?,
        lifecycleOwner: LifecycleOwner?,
        tag: AbstractViewHolder?,
        sizeFilter: SizeFilter?,
        lensFacing: Int,
        cameraId: String?,
        marker: ConstructorMarker?
    ) : this(context, previewView, lifecycleOwner, tag, sizeFilter, lensFacing, cameraId)

    /**
     * An unmatched key makes dispatch return null, and these non-null casts then throw instead of
     * returning a default.
     */
    override fun getLensFacingInt(): Int = dispatch(648345) as Int

    override fun getCameraStatus(): String = dispatch(517654) as String

    override fun getAnalysisSize(): Size = dispatch(468281) as Size

    /**
     * Gives CameraHost callers direct access to the instance router. Any key is accepted, and a
     * remainder with no branch yields null.
     */
    override fun dispatchCall(i: Int, vararg args: Any?): Any? = dispatch(i, *args)

    /**
     * Returns nothing. Success or failure of the start arrives only through onProviderReady.
     */
    fun startCamera(onProviderReady: ResultCallback<in Boolean, UnitValue>) {
        dispatch(205935, onProviderReady)
    }

    /**
     * The callback is forwarded unchanged to the router.
     */
    private fun observeTorch(useTorch: ResultCallback<in Boolean, UnitValue>) {
        dispatch(584596, useTorch)
    }

    /**
     * Takes no arguments. Whatever it does runs through the instance router.
     */
    fun stopCameraSafely() {
        dispatch(252437)
    }

    fun releaseCamera() {
        dispatch(544727)
    }

    /**
     * ONE and ZERO are constants. tagName and defaultTag are each computed once when the class
     * loads, and slotCount is fixed at 8.
     */
    companion object {
        const val ONE: Int = 1
        const val ZERO: Int = 0

        @JvmField
        val tagName: String

        @JvmField
        val defaultTag: String

        @JvmField
        val slotCount: Int

        init {
            // The seed is read twice. tagKey comes from the first read and the pair's second short
            // from the second read, so both depend on SaltSource at class-load time.
            val tagKey = (SaltSource.value() xor 0xfffff902.toInt()).toShort()
            val tagSeed = SaltSource.value()
            tagName = CipherText.decodePair(
                "",
                tagKey,
                (((-15849).inv() and tagSeed) or (tagSeed.inv() and 0x3de8.inv())).toShort()
            )
            val defaultSeed = MaskSource.value()
            // (~a and s) or (~s and a) is s XOR a, so defaultOffset is the seed XOR 23773,
            // truncated to 16 bits and sign-extended. A seed of 0 gives 23773.
            val defaultOffset = ((23773.inv() and defaultSeed) or (defaultSeed.inv() and 0x5cdd)).toShort().toInt()
            val defaultMask = (MaskSource.value() xor 0x2342).toShort().toInt()
            val defaultChars = IntArray("".length)
            val defaultCursor = StringCursor("")
            var defaultLength = 0
            while (defaultCursor.hasNext()) {
                val code = defaultCursor.next()
                val decoder = CharDecoder.forChar(code)
                // (o and n) + (o or n) equals o + n, so this subtracts offset plus index from the
                // shifted code.
                val shifted = decoder.shift(code) - ((defaultOffset and defaultLength) + (defaultOffset or defaultLength))
                // Likewise (x and m) + (x or m) equals x + m. The mask is added, not XORed. For
                // example, shifted 10 and mask 3 give 13.
                defaultChars[defaultLength] = decoder.encode((shifted and defaultMask) + (shifted or defaultMask))
                defaultLength++
            }
            defaultTag = String(defaultChars, 0, defaultLength)
            slotCount = 8
        }

        /**
         * The static entry points all forward their key to dispatchStatic. Which branch runs
         * depends on the key modulo the runtime divisor.
         */
        @JvmStatic
        fun updateZoomRatio(controller: PreviewController2?, value: Float) {
            dispatchStatic(644379, controller, value)
        }

        @JvmStatic
        fun onProviderReady(
            controller: PreviewController2?,
            future: ProviderFuture<*>?,
            onResult: ResultCallback<*, *>?
        ) {
            dispatchStatic(504881, controller, future, onResult)
        }

        @JvmStatic
        fun handleProviderReady(
            controller: PreviewController2?,
            future: ProviderFuture<*>?,
            onResult: ResultCallback<*, *>?
        ) {
            dispatchStatic(478307, controller, future, onResult)
        }

        @JvmStatic
        fun handleFrame(controller: PreviewController2?, frame: FrameProxy?) {
            dispatchStatic(617809, controller, frame)
        }

        @JvmStatic
        fun notifyResult(onResult: ResultCallback<*, *>?, value: Boolean): UnitValue? =
            dispatchStatic(132875, onResult, value) as UnitValue?

        @JvmStatic
        fun updateLatestId(controller: PreviewController2?, value: Long) {
            dispatchStatic(73082, controller, value)
        }

        @JvmStatic
        fun analyzeFrame(controller: PreviewController2?, frame: FrameProxy?) {
            dispatchStatic(391951, controller, frame)
        }

        @JvmStatic
        fun deliverResult(onResult: ResultCallback<*, *>?, value: Boolean): UnitValue? =
            dispatchStatic(471660, onResult, value) as UnitValue?

        // Routes static calls by key; the modulus is computed at runtime.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun dispatchStatic(i: Int, vararg args: Any?): Any? {
            // Only branches 7 and 15 set result. Every other matched branch returns null.
            var result: UnitValue? = null
            // Every key passed here is positive, so the remainder is never negative whatever the
            // divisor's sign. A divisor of zero would make % throw ArithmeticException.
            when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
                7 -> result = notifyResult(args[0] as ResultCallback<*, *>?, args[1] as Boolean)
                // Writes the field directly. args[0] must be a non-null controller, or the cast
                // throws.
                8 -> (args[0] as PreviewController2).zoomRatio = args[1] as Float
                9 -> (args[0] as PreviewController2).latestId = args[1] as Long
                10 -> analyzeFrame(args[0] as PreviewController2?, args[1] as FrameProxy?)
                11 -> onProviderReady(
                    args[0] as PreviewController2?,
                    args[1] as ProviderFuture<*>?,
                    args[2] as ResultCallback<*, *>?
                )
                // Provider-ready handling. Each step sits inside one try, so any Exception from
                // get, build, bind or the torch call ends in onResult(false) instead of escaping
                // to the listener's executor.
                13 -> {
                    val controller = args[0] as PreviewController2
                    val future: Future<*> = args[1] as ProviderFuture<*>
                    val onResult = args[2] as ResultCallback<Boolean, *>
                    try {
                        // get() blocks if the future is not done yet. A failed future throws here
                        // and reports false.
                        controller.cameraBinding = future.get() as CameraBinder?
                        val previewBuilder = PreviewBuilder()
                        // The capture callback is attached through the extender before build(), so
                        // the built preview carries it.
                        PreviewExtender(previewBuilder).setCaptureCallback(PreviewCaptureCallback(controller))
                        val preview = previewBuilder.build()
                        val view = controller.previewView
                        var size: Size? = null
                        // With no previewView, a null surface provider is passed.
                        preview.setSurfaceProvider(view?.surfaceProvider)
                        val analysisBuilder = AnalysisBuilder()
                        // Without a sizeFilter, the builder's default resolution choice is used.
                        if (controller.sizeFilter != null) {
                            analysisBuilder.setResolutionSelector(
                                ResolutionSelectorBuilder().setResolutionFilter(controller.sizeFilter).build()
                            )
                        }
                        val frameAnalysis = analysisBuilder.build()
                        // Analysis runs on the controller's own executor, not the main thread, and
                        // FrameRelay routes each frame back to this controller.
                        frameAnalysis.setAnalyzer(controller.executor, FrameRelay(controller, 0))
                        controller.analysis = frameAnalysis
                        // Only 0 selects the front camera. Any other value, including unexpected
                        // ones, selects the back camera.
                        val lensSelector = if (controller.lensFacing == 0) {
                            LensSelector.DEFAULT_FRONT_CAMERA
                        } else {
                            LensSelector.DEFAULT_BACK_CAMERA
                        }
                        // Unbinding first clears use cases left from an earlier start, so repeated
                        // starts rebind instead of piling up.
                        controller.cameraBinding?.unbindAll()
                        // A null lifecycleOwner makes !! throw NullPointerException. The catch
                        // below turns that into onResult(false).
                        val boundCamera = controller.cameraBinding?.bindToLifecycle(
                            controller.lifecycleOwner!!,
                            lensSelector,
                            controller.analysis,
                            preview
                        )
                        controller.camera = boundCamera
                        val selectedId = controller.cameraId
                        // The torch is touched only when a cameraId was given and binding produced
                        // a camera with a control.
                        if (selectedId != null && boundCamera != null) {
                            val control = boundCamera.getCameraControl()
                            if (control != null) {
                                // The torch is enabled when cameraId matches one of two decoded values.
                                val firstSeed = MixSource.value()
                                val firstMode = HiddenText.decode(
                                    "",
                                    ((11319.inv() and firstSeed) or (firstSeed.inv() and 0x2c37)).toShort()
                                )
                                var enableTorch = false
                                if (selectedId == firstMode) {
                                    enableTorch = true
                                } else {
                                    val secondSeedA = SaltSource.value()
                                    val secondSeedB = SaltSource.value()
                                    val secondMode = SealedText.decodePair(
                                        "",
                                        (((-15386).inv() and secondSeedA) or (secondSeedA.inv() and 0x3c19.inv())).toShort(),
                                        ((secondSeedB or 0xffffc2ec.toInt()) and (secondSeedB.inv() or (-15636).inv())).toShort()
                                    )
                                    if (controller.cameraId == secondMode) {
                                        enableTorch = true
                                    }
                                }
                                // Called with false when neither value matches, so the torch is
                                // switched off explicitly rather than left as it was.
                                control.enableTorch(enableTorch)
                            }
                        }
                        size = controller.analysis?.getResolutionInfo()?.getResolution()
                        Objects.toString(size)
                        // Runs only when every step above succeeded.
                        onResult.invoke(true)
                    } catch (e: Exception) {
                        // Only Exception is caught. An Error thrown during setup still propagates.
                        onResult.invoke(false)
                    }
                }
                // Frame path. Both args must be non-null, or the casts throw.
                14 -> {
                    val controller = args[0] as PreviewController2
                    val frame = args[1] as FrameProxy
                    // Null when tag is null or wrapFrame returns null.
                    val analyzed = controller.tag?.wrapFrame(frame)
                    // Zoom is stamped only on the frame whose timestamp exactly equals latestId,
                    // so with latestId at -1 a matching frame would need that exact timestamp.
                    if (frame.getImageInfo().getTimestamp() == controller.latestId && analyzed != null) {
                        analyzed.setZoomRatio(controller.zoomRatio)
                    }
                    if (analyzed != null) {
                        // Once submitted, the frame is no longer closed here, and its handling
                        // passes to tag.
                        controller.tag?.submitFrame(analyzed)
                    } else {
                        // Without a wrapped frame, the raw frame is closed here so it does not
                        // stay open.
                        frame.close()
                    }
                }
                15 -> {
                    (args[0] as ResultCallback<Boolean, *>).invoke(args[1] as Boolean)
                    // The callback's own return value is dropped, and the shared
                    // UnitValue.INSTANCE is returned instead.
                    result = UnitValue.INSTANCE
                }
                else -> return null
            }
            return result
        }
    }

    // Routes instance calls by key; the modulus is computed at runtime.
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(inputCode: Int, vararg args: Any?): Any? {
        // Only the lens, size and status branches set result. The action branches return null.
        var result: Any? = null
        // Uses the same divisor as dispatchStatic, so both routers agree for a given key.
        when (inputCode % (0x866613cd.toInt() xor DispatchKey.value())) {
            1 -> {
                // Order matters: the camera is stopped before tag is released, and the executor is
                // shut down last. shutdown() lets queued frame tasks finish but accepts no new
                // ones.
                stopCameraSafely()
                tag?.release()
                executor.shutdown()
            }

            // Flushes the trace registry and writes two records, each tied to a new TraceThread
            // that is started. Each thread gets a random nonce and two texts returned by
            // reflectively called static methods. The result callback is handed on only at the
            // end, through observeTorch.
            2 -> {
                val onResult = args[0] as ResultCallback<*, *>
                TraceRegistry.flush()
                val loaderSeed = MaskSource.value()
                // (s or k) and (~s or ~k) is s XOR k, so the key is the seed XOR 0x1ecc, truncated
                // to 16 bits and sign-extended.
                val loaderKey = ((loaderSeed or 0x1ecc) and (loaderSeed.inv() or 7884.inv())).toShort().toInt()
                val loaderChars = IntArray("".length)
                val loaderCursor = StringCursor("")
                var loaderLength = 0
                while (loaderCursor.hasNext()) {
                    val code = loaderCursor.next()
                    val decoder = CharDecoder.forChar(code)
                    loaderChars[loaderLength] = decoder.encode(
                        decoder.shift(code) - ((loaderKey or loaderLength) and (loaderKey.inv() or loaderLength.inv()))
                    )
                    loaderLength = (loaderLength and 1) + (loaderLength or 1)
                }
                val firstClass = Class.forName(String(loaderChars, 0, loaderLength))
                val firstMethod: Method = firstClass.getDeclaredMethod(
                    ObscuredText.decode("", (OffsetSource.value() xor 0xffff8a9a.toInt()).toShort())
                )
                val firstValue = try {
                    firstMethod.isAccessible = true
                    firstMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val firstText = firstValue as String?
                val secondSeed = SaltSource.value()
                // -10600 is 0xffffd698, so this is again seed XOR that constant, truncated to 16
                // bits.
                val secondKey = ((secondSeed or 0xffffd698.toInt()) and (secondSeed.inv() or (-10600).inv())).toShort().toInt()
                val secondMaskSeed = SaltSource.value()
                val secondMask = (((-8695).inv() and secondMaskSeed) or (secondMaskSeed.inv() and 0x21f6.inv())).toShort().toInt()
                val secondChars = IntArray("".length)
                val secondCursor = StringCursor("")
                var secondLength = 0
                while (secondCursor.hasNext()) {
                    val code = secondCursor.next()
                    val decoder = CharDecoder.forChar(code)
                    var carry = decoder.shift(code)
                    var sum = secondKey + secondLength
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    secondChars[secondLength] = decoder.encode((sum and secondMask) + (sum or secondMask))
                    secondLength++
                }
                val secondClass = Class.forName(String(secondChars, 0, secondLength))
                val nameKey = (ShiftSource.value() xor 0xffff8a2f.toInt()).toShort().toInt()
                val nameChars = IntArray("".length)
                val nameCursor = StringCursor("")
                var nameLength = 0
                while (nameCursor.hasNext()) {
                    val code = nameCursor.next()
                    val decoder = CharDecoder.forChar(code)
                    val read = decoder.shift(code)
                    // The mask cycles through CharCodec.table by index, repeating once the index
                    // passes the table size.
                    val mask = CharCodec.table[nameLength % CharCodec.table.size].toInt()
                    // The first loop doubles nameKey, and the second adds the index, giving 2 *
                    // nameKey + index. For example, key 4 at index 3 gives 11.
                    var sum = nameKey
                    var carry = nameKey
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    var indexCarry = nameLength
                    while (indexCarry != 0) {
                        val partial = sum xor indexCarry
                        indexCarry = (sum and indexCarry) shl 1
                        sum = partial
                    }
                    // (~a and m) or (~m and a) is a XOR m. The XOR result is then added to the
                    // shifted code.
                    val mixed = (sum.inv() and mask) or (mask.inv() and sum)
                    nameChars[nameLength] = decoder.encode((mixed and read) + (mixed or read))
                    nameLength = (nameLength and 1) + (nameLength or 1)
                }
                val secondMethod: Method = secondClass.getDeclaredMethod(String(nameChars, 0, nameLength))
                val secondValue = try {
                    secondMethod.isAccessible = true
                    secondMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val secondText = secondValue as String?
                val randomSeedA = SaltSource.value()
                val randomSeedB = SaltSource.value()
                val randomClass = Class.forName(
                    HiddenText.decodePair(
                        "",
                        ((randomSeedA or 0xffff84c9.toInt()) and (randomSeedA.inv() or (-31543).inv())).toShort(),
                        ((randomSeedB or 0xffffb76c.toInt()) and (randomSeedB.inv() or (-18580).inv())).toShort()
                    )
                )
                val randomConstructor: Constructor<*> = randomClass.getConstructor()
                val random = try {
                    randomConstructor.isAccessible = true
                    randomConstructor.newInstance()
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Throws ClassCastException unless the created instance is a SecureRandom.
                // nextInt(Int.MAX_VALUE) returns a value from 0 up to Int.MAX_VALUE - 1.
                val nonce = (random as SecureRandom).nextInt(Int.MAX_VALUE)
                val traceThread = TraceThread(nonce, firstText, secondText)
                val traceKey = HiddenText.combine(nonce, traceThread.id)
                // Holding the records lock makes building the record, appending it and starting
                // its thread one step with respect to other writers that lock the same list.
                synchronized(TraceRegistry.records) {
                    val threadId = traceThread.id
                    val builder = StringBuilder().append("").append(traceKey)
                    val separatorSeed = PadSource.value()
                    val separatorKey = ((separatorSeed or 0xffff9ef7.toInt()) and (separatorSeed.inv() or (-24841).inv())).toShort().toInt()
                    val separatorChars = IntArray("".length)
                    val separatorCursor = StringCursor("")
                    var separatorLength = 0
                    while (separatorCursor.hasNext()) {
                        val code = separatorCursor.next()
                        val decoder = CharDecoder.forChar(code)
                        val read = decoder.shift(code)
                        // (k and k) + (k or k) is 2k. Adding k again in the same way gives 3k, so
                        // each character is 3 * key + index + shifted code. For example, key 5 at
                        // index 2 with code 40 gives 57.
                        val doubled = (separatorKey and separatorKey) + (separatorKey or separatorKey)
                        separatorChars[separatorLength] = decoder.encode(
                            (doubled and separatorKey) + (doubled or separatorKey) + separatorLength + read
                        )
                        separatorLength = (separatorLength and 1) + (separatorLength or 1)
                    }
                    val separator = String(separatorChars, 0, separatorLength)
                    val prefix = builder.append(separator).toString()
                    val record = StringBuilder().append(prefix)
                    // The thread id is narrowed to Int, keeping only its low 32 bits, before being
                    // passed to the mapping method.
                    val idArgument = threadId.toInt()
                    val idSaltSeed = SaltSource.value()
                    // (m and s) or (~s and ~m) with m = 0x1631 is the complement of s XOR 0x1631,
                    // truncated to 16 bits.
                    val idSalt = (((-5682).inv() and idSaltSeed) or (idSaltSeed.inv() and 0x1631.inv())).toShort().toInt()
                    val idStepSeed = SaltSource.value()
                    val idStep = ((idStepSeed or 0xffffbe29.toInt()) and (idStepSeed.inv() or (-16855).inv())).toShort().toInt()
                    val idChars = IntArray("".length)
                    val idCursor = StringCursor("")
                    var idLength = 0
                    while (idCursor.hasNext()) {
                        val code = idCursor.next()
                        val decoder = CharDecoder.forChar(code)
                        var carry = decoder.shift(code)
                        // Each character starts from (index * step) XOR salt, and the carry loop
                        // then adds the shifted code.
                        var sum = (idLength * idStep) xor idSalt
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        idChars[idLength] = decoder.encode(sum)
                        idLength = (idLength and 1) + (idLength or 1)
                    }
                    val idClass = Class.forName(String(idChars, 0, idLength))
                    val idSeedA = ShiftSource.value()
                    val idSeedB = ShiftSource.value()
                    val idMethod: Method = idClass.getDeclaredMethod(
                        MaskedText.decodePair(
                            "",
                            ((idSeedA or 0xffff85ff.toInt()) and (idSeedA.inv() or (-31233).inv())).toShort(),
                            ((idSeedB or 0xffffeef9.toInt()) and (idSeedB.inv() or (-4359).inv())).toShort()
                        ),
                        Int::class.javaPrimitiveType
                    )
                    val mappedId = try {
                        idMethod.isAccessible = true
                        idMethod.invoke(null, idArgument)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val withIds = record.append(mappedId as Int).append(separator).toString() + firstText + separator
                    val withTexts = withIds + secondText + separator
                    val stamped = StringBuilder().append(withTexts)
                    var tailValue = 0L
                    // Any Exception is swallowed here, including a ClassCastException when the
                    // invoked method does not return a Long.
                    try {
                        val tailClass = Class.forName(ObscuredText.reveal("", (MixSource.value() xor 0x62d8).toShort()))
                        val tailSeed = TweakSource.value()
                        tailValue = tailClass.getMethod(
                            CharCodec.decode(
                                "",
                                ((tailSeed or 0xffffc9aa.toInt()) and (tailSeed.inv() or (-13910).inv())).toShort()
                            )
                        ).invoke(null) as Long
                    } catch (e: Exception) {
                        // the value stays 0 when the lookup fails
                    }
                    // The record is stored as bytes. The thread starts only after its record is in
                    // the list.
                    val bytes = TraceRegistry.toBytes(stamped.append(tailValue).toString())
                    TraceRegistry.records.add(bytes)
                    traceThread.start()
                }
                // Flushes again between the two records. The second record repeats the first
                // pattern with its own texts, nonce, separator and id mapping.
                TraceRegistry.flush()
                val lateClassSeedA = DispatchKey.value()
                val lateClassSeedB = DispatchKey.value()
                val lateFirstClass = Class.forName(
                    CipherText.decodePair(
                        "",
                        ((23412.inv() and lateClassSeedA) or (lateClassSeedA.inv() and 0x5b74)).toShort(),
                        ((26056.inv() and lateClassSeedB) or (lateClassSeedB.inv() and 0x65c8)).toShort()
                    )
                )
                val lateMethodKey = (MaskSource.value() xor 0x82c).toShort()
                val lateMethodSeed = MaskSource.value()
                val lateFirstMethod: Method = lateFirstClass.getDeclaredMethod(
                    LockedText.decodePair(
                        "",
                        lateMethodKey,
                        ((9658.inv() and lateMethodSeed) or (lateMethodSeed.inv() and 0x25ba)).toShort()
                    )
                )
                val lateFirstValue = try {
                    lateFirstMethod.isAccessible = true
                    lateFirstMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val lateFirstText = lateFirstValue as String?
                val lateSecondSeed = MixSource.value()
                val lateSecondClass = Class.forName(
                    CharCodec.reveal("", ((350.inv() and lateSecondSeed) or (lateSecondSeed.inv() and 0x15e)).toShort())
                )
                val lateSecondMethodSeed = MaskSource.value()
                val lateSecondMethod: Method = lateSecondClass.getDeclaredMethod(
                    ShortKeyText.decode(
                        "",
                        ((lateSecondMethodSeed or 0x3698) and (lateSecondMethodSeed.inv() or 13976.inv())).toShort()
                    )
                )
                val lateSecondValue = try {
                    lateSecondMethod.isAccessible = true
                    lateSecondMethod.invoke(null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val lateSecondText = lateSecondValue as String?
                val lateRandomSeed = MixSource.value()
                val lateRandomClass = Class.forName(
                    HiddenText.decode("", ((lateRandomSeed or 0x3ed7) and (lateRandomSeed.inv() or 16087.inv())).toShort())
                )
                val lateRandomConstructor: Constructor<*> = lateRandomClass.getConstructor()
                val lateRandom = try {
                    lateRandomConstructor.isAccessible = true
                    lateRandomConstructor.newInstance()
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // As before, this throws unless the instance is a SecureRandom, and the nonce lies
                // between 0 and Int.MAX_VALUE - 1.
                val lateNonce = (lateRandom as SecureRandom).nextInt(Int.MAX_VALUE)
                val lateThread = TraceThread(lateNonce, lateFirstText, lateSecondText)
                val lateKey = HiddenText.combine(lateNonce, lateThread.id)
                synchronized(TraceRegistry.records) {
                    val threadId = lateThread.id
                    val separatorKey = (OffsetSource.value() xor 0xffff87f5.toInt()).toShort()
                    val separatorSeed = OffsetSource.value()
                    val lateSeparator = SealedText.decodePair(
                        "",
                        separatorKey,
                        (((-29966).inv() and separatorSeed) or (separatorSeed.inv() and 0x750d.inv())).toShort()
                    )
                    // lateKey is turned to text with toString() before the separator is appended.
                    val latePrefix = lateKey.toString() + lateSeparator
                    val builder = StringBuilder().append(latePrefix)
                    val idSeedA = MixSource.value()
                    val idSeedB = MixSource.value()
                    val idClass = Class.forName(
                        ObscuredText.decodePair(
                            "",
                            ((idSeedA or 0x47e2) and (idSeedA.inv() or 18402.inv())).toShort(),
                            ((31595.inv() and idSeedB) or (idSeedB.inv() and 0x7b6b)).toShort()
                        )
                    )
                    val idArgument = threadId.toInt()
                    val idNameSeed = MaskSource.value()
                    val idNameKey = ((15325.inv() and idNameSeed) or (idNameSeed.inv() and 0x3bdd)).toShort().toInt()
                    val idChars = IntArray("".length)
                    val idCursor = StringCursor("")
                    var idLength = 0
                    while (idCursor.hasNext()) {
                        val code = idCursor.next()
                        val decoder = CharDecoder.forChar(code)
                        // Subtracts 2 * key + index from each shifted code.
                        idChars[idLength] = decoder.encode(decoder.shift(code) - (idNameKey + idNameKey + idLength))
                        idLength = (idLength and 1) + (idLength or 1)
                    }
                    val idMethod: Method = idClass.getDeclaredMethod(String(idChars, 0, idLength), Int::class.javaPrimitiveType)
                    val mappedId = try {
                        idMethod.isAccessible = true
                        idMethod.invoke(null, idArgument)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    val withIds = builder.append(mappedId as Int).append(lateSeparator).toString() + lateFirstText + lateSeparator
                    val withTexts = withIds + lateSecondText + lateSeparator
                    val stamped = StringBuilder().append(withTexts)
                    var tailValue = 0L
                    try {
                        val tailSeed = SaltSource.value()
                        val tailClass = Class.forName(
                            CodedText.decode("", (((-7646).inv() and tailSeed) or (tailSeed.inv() and 0x1ddd.inv())).toShort())
                        )
                        val tailKey = (OffsetSource.value() xor 0xffffa4e5.toInt()).toShort().toInt()
                        val tailChars = IntArray("".length)
                        val tailCursor = StringCursor("")
                        var tailLength = 0
                        while (tailCursor.hasNext()) {
                            val code = tailCursor.next()
                            val decoder = CharDecoder.forChar(code)
                            val read = decoder.shift(code)
                            // The carry loop doubles tailKey. The encode step then adds the index
                            // and the shifted code, since (a and n) + (a or n) equals a + n.
                            var sum = tailKey
                            var carry = tailKey
                            while (carry != 0) {
                                val partial = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = partial
                            }
                            tailChars[tailLength] = decoder.encode((sum and tailLength) + (sum or tailLength) + read)
                            tailLength = (tailLength and 1) + (tailLength or 1)
                        }
                        tailValue = tailClass.getMethod(String(tailChars, 0, tailLength)).invoke(null) as Long
                    } catch (e: Exception) {
                        // the value stays 0 when the lookup fails
                    }
                    val bytes = TraceRegistry.toBytes(stamped.append(tailValue).toString())
                    TraceRegistry.records.add(bytes)
                    lateThread.start()
                }
                // This is the only place onResult is passed on. If any earlier step in this branch
                // throws, the callback never receives it.
                observeTorch(ResultRelay(onResult, 0))
            }

            // Resets tag and unbinds every use case, but camera and analysis keep their last
            // values.
            3 -> {
                tag?.reset()
                cameraBinding?.unbindAll()
            }

            // Clears zoomRatio and latestId before requesting the provider, so values from an
            // earlier session are not applied to new frames. ProviderReadyTask runs on the
            // main-thread executor once the future completes. A failure while requesting or
            // registering reports false at once.
            12 -> {
                val onResult = args[0] as ResultCallback<Boolean, *>
                try {
                    val providerFuture = CameraBinder.Companion.getInstance(context)
                    zoomRatio = Float.NaN
                    latestId = -1L
                    providerFuture.addListener(
                        ProviderReadyTask(this, providerFuture, onResult, 6),
                        MainThreadExecutors.of(context)
                    )
                } catch (e: Exception) {
                    onResult.invoke(false)
                }
            }

            3271 -> {
                // Falls back to Size(0, 0) when analysis or its resolution info is missing, so
                // callers never receive null.
                result = analysis?.getResolutionInfo()?.getResolution() ?: Size(0, 0)
            }

            // Returns the constructor value unchanged, without checking it against the front or
            // back cases.
            3974 -> result = lensFacing

            6143 -> {
                // The status is read once from the LiveData's current value. It is not observed,
                // so later torch changes are not reflected until this runs again.
                val torchState: LiveData<Int>? = camera?.getCameraInfo()?.getTorchState()
                val state = torchState?.value
                // Only state 1 takes the first text. Any other state, a missing value or a missing
                // camera produces the fallback text.
                result = if (state != null && state == 1) {
                    val statusSeed = ShiftSource.value()
                    val statusKey = (((-6672).inv() and statusSeed) or (statusSeed.inv() and 0x1a0f.inv())).toShort().toInt()
                    val statusStep = (ShiftSource.value() xor 0xffffa448.toInt()).toShort().toInt()
                    val statusChars = IntArray("".length)
                    val statusCursor = StringCursor("")
                    var statusLength = 0
                    while (statusCursor.hasNext()) {
                        val code = statusCursor.next()
                        val decoder = CharDecoder.forChar(code)
                        val read = decoder.shift(code)
                        val mask = CharCodec.table[statusLength % CharCodec.table.size].toInt()
                        // The key is 2 * statusKey + index * step. It is XORed with the cycling
                        // table mask and then added to the shifted code.
                        val key = (statusKey and statusKey) + (statusKey or statusKey) + statusLength * statusStep
                        val mixed = (key.inv() and mask) or (mask.inv() and key)
                        statusChars[statusLength] = decoder.encode((mixed and read) + (mixed or read))
                        statusLength++
                    }
                    String(statusChars, 0, statusLength)
                } else {
                    val fallbackSeed = PadSource.value()
                    CharCodec.unmask(
                        "",
                        ((fallbackSeed or 0xffffbb72.toInt()) and (fallbackSeed.inv() or (-17550).inv())).toShort()
                    )
                }
            }

            else -> return null
        }
        // Returns null for the action branches and for any remainder without a branch.
        return result
    }
}

/*
 * Feeds camera frames into an optional bitmap pipeline and sends the pipeline's scan results back
 * to the animator. createFrame wraps an ImageProxy. onFrameReady passes the wrapped image,
 * together with the reflectively resolved executor, to the pipeline's upload call and then closes
 * the holder. The upload callback lands in onScanResult, which depends on which keys the result's
 * extras contain: it either submits a ScanResultEvent carrying the frame rotation or completes the
 * animator. With no CryptoProvider the pipeline is null, so pipeline calls are skipped,
 * currentState returns null and isReady returns false.
 */
package app.ui

import android.os.BaseBundle
import com.weltatro.bus.annotations.OpenForTesting
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService

@OpenForTesting
class ImageUploader(
    animator: Animator2,
    cryptoProvider: CryptoProvider?,
) : AbstractViewHolder(animator) {

    /**
     * Fetched once at construction and shared by every member below; null when the provider is
     * null.
     */
    private val bitmapPipeline: BitmapPipeline? = cryptoProvider?.getPipeline()

    // Resolves the shared executor through a reflective static factory call.
    val executor: ExecutorService = run {
        val classSeed = (ReflectSeed.value() xor 0xffffc2f1.toInt()).toShort()
        val classKey = ReflectSeed.value()
        // The class name is decoded from seed-derived keys and then loaded by name; a missing
        // class throws during construction.
        val clazz = Class.forName(CryptoUtils.decodeString("", classSeed, (classKey xor 0xffffbe49.toInt()).toShort()))
        val methodKey = LookupSeed.value()
        val method = clazz.getDeclaredMethod(
            StringCrypt.decodeLegacy("", (methodKey xor 0xffffce17.toInt()).toShort()),
            *emptyArray<Class<*>>(),
        )
        // Making the method accessible allows a non-public static factory to be called.
        method.isAccessible = true
        try {
            // The null receiver means a static call; the cast below throws ClassCastException
            // during construction if the factory returns something other than an ExecutorService.
            method.invoke(null, *emptyArray<Any>())
        } catch (e: InvocationTargetException) {
            // Rethrows the factory's own exception instead of the reflective wrapper, so callers
            // see the real cause.
            throw e.cause!!
        }
    } as ExecutorService

    override fun currentState(): Any? {
        return bitmapPipeline?.state()
    }

    override fun isReady(): Boolean {
        // A missing pipeline counts as not ready.
        return bitmapPipeline?.flag() ?: false
    }

    fun pipelineHandle(): BitmapPipeline? {
        return bitmapPipeline
    }

    // Routes a reduced opcode to the matching member; unknown opcodes go to the base class.
    override fun dispatch(opcode: Int, vararg args: Any?): Any? {
        // Matching uses the opcode reduced modulo a seed-derived value, and that reduced code, not
        // the raw opcode, is what reaches super.dispatch.
        val code = opcode % (0x866613cd.toInt() xor DispatchSeed.value())
        return when (code) {
            1 -> {
                // args[0] must be a Frame, otherwise the cast throws ClassCastException.
                onFrameReady(args[0] as Frame)
                null
            }
            2 -> createFrame(args[0] as ImageProxy)
            4 -> currentState()
            7 -> isReady()
            9 -> {
                onStopUpload()
                null
            }
            13 -> pipelineHandle()
            else -> super.dispatch(code, *args)
        }
    }

    override fun onStopUpload() {
        // The state is set to EMPTY even when there is no pipeline to reset.
        nextState().set(ScanState.EMPTY)
        bitmapPipeline?.reset()
    }

    override fun createFrame(imageProxy: ImageProxy): Frame {
        return WrappedValue2(imageProxy)
    }

    override fun onFrameReady(frame: Frame) {
        // Frames that did not come from createFrame, or whose image is null, are ignored and are
        // not closed.
        if (frame is WrappedValue2 && frame.holder().image() != null) {
            bitmapPipeline?.upload(YuvFrame(frame.holder().image()!!), executor) { scanResult: ScanResult, yuvFrame: YuvFrame ->
                onScanResult(this, frame, scanResult, yuvFrame)
            }
            // The holder is closed right after the upload call, not inside the result callback.
            frame.holder().close()
        }
    }

    companion object {
        const val DEFAULT_CAPACITY: Int = 8

        /**
         * Uses the result's extras to decide between submitting a ScanResultEvent and completing
         * the animator, and does exactly one of the two on each call.
         */
        @JvmStatic
        fun onScanResult(uploader: ImageUploader, frame: Frame, result: ScanResult, yuvFrame: YuvFrame) {
            val viewHolder: AbstractViewHolder = uploader
            val bundle: BaseBundle = result.extras()

            val firstSeed = ExtraSeed.value()
            val firstShift = (firstSeed xor 0xffffd4ae.toInt()).toShort()
            // Each decoding loop maps code points one at a time through CharCodec with an offset
            // that depends on the position, writing into an array sized to the input.
            val firstCodes = IntArray("".length)
            val firstReader = CodePointReader("")
            var firstLength = 0
            while (firstReader.hasNext()) {
                val codePoint = firstReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                firstCodes[firstLength] = codec.fromCode((firstShift.toInt() xor firstLength) + codec.toCode(codePoint))
                firstLength++
            }
            val hasFirstKey = bundle.containsKey(String(firstCodes, 0, firstLength))
            val messageKey = TextDecoder.decode("", (MessageSeed.value() xor 0xffffb22c.toInt()).toShort())

            // The fallback key is built and checked only when neither the first key nor the
            // message key is present.
            if (!hasFirstKey && !bundle.containsKey(messageKey)) {
                val fallbackSeed = FallbackSeed.value()
                val fallbackBase = (fallbackSeed xor 0xffffe9dd.toInt()).toShort()
                val fallbackOffset = (FallbackSeed.value() xor 0xffffe247.toInt()).toShort()
                val fallbackCodes = IntArray("".length)
                val fallbackReader = CodePointReader("")
                var fallbackLength = 0
                while (fallbackReader.hasNext()) {
                    val codePoint = fallbackReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    fallbackCodes[fallbackLength] =
                        codec.fromCode(fallbackBase + fallbackLength + codec.toCode(codePoint) - fallbackOffset)
                    fallbackLength++
                }
                // None of the expected extras is present: hand the result over with the frame rotation.
                if (!bundle.containsKey(String(fallbackCodes, 0, fallbackLength))) {
                    viewHolder.animator().submit(
                        ScanResultEvent(result, yuvFrame, (frame as WrappedValue2).holder().imageInfo().rotationDegrees()),
                    )
                    // Returning here skips complete, so a call never both submits an event and
                    // completes the animator.
                    return
                }
            }

            val defaultSeed = LookupSeed.value()
            val defaultBase = (defaultSeed xor 0x49b9.inv()).toShort()
            val defaultStep = (LookupSeed.value() xor 0xffffde19.toInt()).toShort()
            val defaultCodes = IntArray("".length)
            val defaultReader = CodePointReader("")
            var defaultLength = 0
            while (defaultReader.hasNext()) {
                val codePoint = defaultReader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // The key table index wraps with modulo, so inputs longer than the table reuse its
                // entries.
                val key = StringCrypt.keyTable[defaultLength % StringCrypt.keyTable.size].toInt()
                defaultCodes[defaultLength] = codec.fromCode(
                    (key.toInt() xor (defaultBase + defaultBase + defaultLength * defaultStep)) + codec.toCode(codePoint),
                )
                defaultLength++
            }
            bundle.getString(messageKey, String(defaultCodes, 0, defaultLength))
            // Reached when the first key, the message key or the fallback key is present in the
            // extras.
            viewHolder.animator().complete()
        }

        @JvmStatic
        fun deliverScanResult(uploader: ImageUploader, frame: Frame, result: ScanResult, yuvFrame: YuvFrame) {
            // Delegates unchanged to onScanResult.
            onScanResult(uploader, frame, result, yuvFrame)
        }

        @JvmStatic
        fun dispatchStatic(opcode: Int, vararg args: Any?): Any? {
            // Reduced opcodes 16 and 17 both run onScanResult with four positional arguments;
            // every path returns null.
            when (opcode % (0x866613cd.toInt() xor DispatchSeed.value())) {
                16 -> onScanResult(args[0] as ImageUploader, args[1] as Frame, args[2] as ScanResult, args[3] as YuvFrame)
                17 -> onScanResult(args[0] as ImageUploader, args[1] as Frame, args[2] as ScanResult, args[3] as YuvFrame)
                else -> return null
            }
            return null
        }
    }
}

/*
 * Passes image-capture events to optional callbacks and to one pending result. Start, index and
 * bitmap events go to nullable lambdas. A capture success or error first cancels the held
 * DelegatingBackCallback and then resumes onError with the outcome.
 */
package app.ui

import android.graphics.Bitmap

class ImageCallbacks(
    private val onStart: ValueProducer<Unit>?,
    private val onIndex: Function1<Int, Unit>?,
    private val onSaved: Function1<Bitmap, Unit>?,
    private val state: Holder2<DelegatingBackCallback>,
    private val onError: Delegate<CapturedImage>
) : ImageSaver() {

    /**
     * Each nullable callback is skipped without effect when it is absent.
     */
    override fun onCaptureStarted() {
        onStart?.invoke()
    }

    override fun onImageCaptured(image: CapturedImage) {
        (state.value ?: Objects2.fail(StringDecoder.decodeString("", (SeedSource.next() xor 0xffffe19f.toInt()).toShort()))).cancel()
        // Despite the name, onError also receives successful captures, wrapped in Result.success.
        onError.resumeWith(Result.success(image))
    }

    override fun onCaptureError(exception: CodedException2) {
        (state.value ?: Objects2.fail(StringDecoderB.decodeString("", (SeededRandom.next() xor 0xffffec15.toInt()).toShort(), (SeededRandom.next() xor 0xfffff100.toInt()).toShort()))).cancel()
        onError.resumeWith(Result.failure(exception))
    }

    override fun onBitmap(bitmap: Bitmap) {
        onSaved?.invoke(bitmap)
    }

    override fun onSavedIndex(index: Int) {
        onIndex?.invoke(index)
    }
}

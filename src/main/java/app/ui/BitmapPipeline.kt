/*
 * Wraps an optional FaceAnalyzer together with a PayloadStatus and forwards frame loading, face
 * analysis, running checks and capture finishing to that analyzer. Each delegating method uses
 * safe calls, so a null analyzer gives null or false rather than an exception. toString joins the
 * analyzer and settings with computed text pieces.
 */
package app.ui

import android.graphics.Bitmap
import com.weltatro.bus.annotations.OpenForTesting
import java.util.concurrent.Executor

@OpenForTesting
data class BitmapPipeline(
    val analyzer: FaceAnalyzer?,
    val settings: PayloadStatus
) {
    /**
     * Loads the frame on the given executor and attaches the callback to what loadImage returns;
     * the result is null when analyzer or that return value is null.
     */
    fun analyzeFrame(frame: YuvFrame, executor: Executor, callback: Observer) =
        analyzer?.loadImage(frame, executor)?.withObserver(callback)

    fun toBundleState(bitmap: Bitmap?): BundleState? =
        analyzer?.analyzeFace(bitmap)

    /**
     * A null analyzer counts as not running.
     */
    fun isRunning(): Boolean = analyzer?.isRunning ?: false

    fun release(): Unit? = analyzer?.finishCapture()

    override fun toString(): String {
        val seed = (SeedGenerator2.currentState() xor 16915).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.of(codePoint)
            codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (seed + seed + count))
            count++
        }
        val prefix = String(codePoints, 0, count)
        return "$prefix$analyzer${DecoderUtil.decode("", (SeedGenerator3.currentState() xor -9052).toShort())}$settings${ZipEntryVerifier.decryptString("", (SeedGenerator2.currentState() xor 19099).toShort())}"
    }
}

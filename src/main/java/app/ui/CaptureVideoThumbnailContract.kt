/*
 * An activity-result contract that sends a Uri in an intent and returns an optional Bitmap.
 * createIntent decodes the intent action and an extra key each time it is called, then stores the
 * Uri under that key. parseResult decodes a separate key and reads a Bitmap extra stored under it.
 * getSynchronousResult always returns null, so no request is answered without launching.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

@Deprecated(message = "The thumbnail bitmap is rarely returned and is not a good signal to determine\n      whether the video was actually successfully captured. Use {@link CaptureVideo} instead.")
open class CaptureVideoThumbnailContract : ActivityResultContract<Uri, Bitmap?>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        val intent = Intent(ZipEntryVerifier.decryptString3("", (SlotStore.current() xor 0x1e49).toShort(), (SlotStore.current() xor 0x4e).toShort()))
        val s = (PcgRandom.nextInt() xor 0xffff9f95.toInt()).toShort()
        val iArr = IntArray("".length)
        val stringCursor = StringCursor("")
        var i = 0
        while (stringCursor.hasNext()) {
            val next = stringCursor.next()
            val mapper = CodePointMapper.of(next)
            // Each code point is lowered by 2 * s + i. The Short operands are widened to Int
            // before the addition, so s = 3 and i = 1 give an offset of 7.
            iArr[i] = mapper.fromValue(mapper.toValue(next) - (s + s + i))
            i = (i and 1) + (i or 1)
        }
        return intent.putExtra(String(iArr, 0, i), input)
    }

    /**
     * This returns null unless resultCode is -1 (Activity.RESULT_OK) and an intent came back. Even
     * then the Bitmap extra may be absent, and that also yields null.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?): Bitmap? {
        var data = intent
        if (resultCode != -1) {
            data = null
        }
        if (data == null) {
            return null
        }
        val s = (SeedSource.value() xor 0xffffdc50.toInt()).toShort()
        val iArr = IntArray("".length)
        val stringCursor = StringCursor("")
        var i = 0
        while (stringCursor.hasNext()) {
            val next = stringCursor.next()
            val mapper = CodePointMapper.of(next)
            // Here the offset is s xor i rather than a sum, so positions 0 and 1 shift by s and by
            // s xor 1.
            iArr[i] = mapper.fromValue(mapper.toValue(next) - (s.toInt() xor i))
            i++
        }
        return data.getParcelableExtra<Bitmap>(String(iArr, 0, i))
    }

    /**
     * A null result means there is never an immediate answer, so every launch starts the other
     * activity.
     */
    final override fun getSynchronousResult(context: Context, input: Uri): ActivityResultContract.SynchronousResult<Bitmap?>? {
        return null
    }
}

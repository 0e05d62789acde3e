/*
 * An activity result contract that turns an array of strings into an Intent. The Intent gets a
 * decoded action, carries the array as a decoded extra and gets a decoded type. It never offers a
 * synchronous result, and it yields the returned Uri only on success.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

open class GetContentContract : ActivityResultContract<Array<String>, Uri?>() {

    final override fun getSynchronousResult(context: Context, input: Array<String>): StatusCode2<Uri?>? = null

    override fun createIntent(context: Context, input: Array<String>): Intent {
        val intent = Intent(TextMask.decode("", (BuildKey.get() xor 0xffffc004.toInt()).toShort(), (BuildKey.get() xor 0xffffc050.toInt()).toShort()))
            .putExtra(KeyedText.decode("", (SessionKey.get() xor 0xffffb9c1.toInt()).toShort()), input)
        // Decode the intent's MIME type
        val mask = (SeedKey.get() xor 0x4706).toShort()
        val step = (SeedKey.get() xor 0x48ab).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is raised by (index * step) xor mask.
            codePoints[index] = codec.fromValue((index * step xor mask.toInt()) + codec.toValue(codePoint))
            index++
        }
        // setType also clears any data Uri on the Intent, so the type must be set after any data.
        return intent.setType(String(codePoints, 0, index))
    }

    /**
     * Any result code other than RESULT_OK, or a null Intent, gives null.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.takeIf { resultCode == android.app.Activity.RESULT_OK }?.data

}

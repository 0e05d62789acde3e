/*
 * Defines an activity result contract that launches an intent with an embedded action and
 * category, using the input as its MIME type, and returns the picked URI. No synchronous result is
 * offered, so every launch goes through the activity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

open class PickContentContract : ActivityResultContract<String, Uri>() {

    final override fun getSynchronousResult(context: Context, input: String): ValueBox5<Uri>? {
        return null
    }

    final override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // The intent's data is returned only for RESULT_OK; any other result code, or a null
        // intent, gives null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }

    override fun createIntent(context: Context, input: String): Intent {
        // Decode the embedded intent action
        val actionKey = (Seeds.next() xor 0xFFFF8DC1.toInt()).toShort()
        // Each code point of the source text yields one code, shifted by the key plus its
        // position.
        val actionCodes = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionLength = 0
        while (actionCursor.hasNext()) {
            val codePoint = actionCursor.next()
            val codec = CharCodec.of(codePoint)
            actionCodes[actionLength] = codec.encode(actionKey + actionLength + codec.decode(codePoint))
            actionLength++
        }
        // The action string is built from only the codes actually written.
        val intent = Intent(String(actionCodes, 0, actionLength))

        // Decode the embedded intent category
        val categoryKey = (RandomSource2.next() xor 0x4C31).toShort()
        val categoryCodes = IntArray("".length)
        val categoryCursor = CharCursor("")
        var categoryLength = 0
        while (categoryCursor.hasNext()) {
            val codePoint = categoryCursor.next()
            val codec = CharCodec.of(codePoint)
            // Category codes subtract three times the key plus the position, the opposite
            // direction from the action loop.
            categoryCodes[categoryLength] =
                codec.encode(codec.decode(codePoint) - (categoryKey + categoryKey + categoryKey + categoryLength))
            categoryLength++
        }

        // Under the Intent API, setType also clears any data URI set on the intent.
        return intent
            .addCategory(String(categoryCodes, 0, categoryLength))
            .setType(input)
    }
}

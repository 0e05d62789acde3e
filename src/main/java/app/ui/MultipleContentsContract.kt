/*
 * An activity result contract that asks another activity for several content items. createIntent
 * rebuilds an action, two extra names and a type from encoded strings. It then builds an Intent
 * that carries the input array and a true boolean flag. parseResult turns a returned Intent into a
 * list of Uris from its clip data, but only when the result code is RESULT_OK.
 * getSynchronousResult always returns null, so every request goes through the launched activity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

open class MultipleContentsContract : ActivityResultContract<Array<out String>, List<@JvmSuppressWildcards Uri>>() {

    public override fun createIntent(context: Context, input: Array<out String>): Intent {
        // Each string below is stored encoded and rebuilt one code point at a time.
        val actionKey = (ActionKeySource.key() xor -0x4e0e).toShort()
        // actionStep scales the offset by position, and the key table adds a repeating value, so
        // each code point is shifted by a different amount.
        val actionStep = (ActionKeySource.key() xor -0xcde).toShort()
        val actionCodes = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionLength = 0
        while (actionCursor.hasNext()) {
            val c = actionCursor.next()
            val codec = GlyphCodec.of(c)
            val code = codec.codeOf(c)
            actionCodes[actionLength] = codec.charOf(
                (KeyTable.keys[actionLength % KeyTable.keys.size].toInt() xor (actionKey + actionKey + actionLength * actionStep)) + code
            )
            actionLength++
        }
        val action = String(actionCodes, 0, actionLength)

        val extraKey = (ExtraKeySource.key() xor 0x1bce).toShort()
        val extraCodes = IntArray("".length)
        val extraCursor = CharCursor("")
        var extraLength = 0
        while (extraCursor.hasNext()) {
            val c = extraCursor.next()
            val codec = GlyphCodec.of(c)
            // This decoding subtracts the key-based offset, whereas the action loop adds its
            // combined offset.
            extraCodes[extraLength] = codec.charOf(codec.codeOf(c) - (extraKey + extraKey + extraLength))
            extraLength++
        }
        val extraName = String(extraCodes, 0, extraLength)

        val flagKey = (FlagKeySource.key() xor -0x4330).toShort()
        val flagCodes = IntArray("".length)
        val flagCursor = CharCursor("")
        var flagLength = 0
        while (flagCursor.hasNext()) {
            val c = flagCursor.next()
            val codec = GlyphCodec.of(c)
            flagCodes[flagLength] = codec.charOf(codec.codeOf(c) - (flagKey.toInt() xor flagLength))
            flagLength++
        }
        val flagName = String(flagCodes, 0, flagLength)

        // The type reuses ExtraKeySource but with a different mask, so its key differs from the
        // extra name's key.
        val typeKey = (ExtraKeySource.key() xor 0x26).toShort()
        val typeCodes = IntArray("".length)
        val typeCursor = CharCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val c = typeCursor.next()
            val codec = GlyphCodec.of(c)
            typeCodes[typeLength] = codec.charOf(typeKey + typeKey + typeLength + codec.codeOf(c))
            typeLength++
        }
        val type = String(typeCodes, 0, typeLength)

        // The input array goes under the decoded extra name and the flag extra is set to true.
        // setType is applied last on the same chained Intent.
        return Intent(action).putExtra(extraName, input).putExtra(flagName, true)
            .setType(type)
    }

    public final override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // A non-OK result code or a null intent gives an empty list rather than null, through
        // orEmpty.
        return intent.takeIf { resultCode == Activity.RESULT_OK }
            ?.let { FilePickerContract.getClipDataUris(it) }
            .orEmpty()
    }

    public final override fun getSynchronousResult(
        context: Context,
        input: Array<out String>
    ): ValueBox5<List<Uri>>? {
        // Null means no result is available without launching the activity.
        return null
    }
}

package app.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri

open class UriResultContract : ActivityResultContract<Uri?, Boolean?>() {
    override fun createIntent(context: Context, input: Uri?): Intent {
        val actionBase = (MaskSeed.value() xor 0xffffee46.toInt()).toShort().toInt()
        val actionStep = (MaskSeed.value() xor 0xffffdd91.toInt()).toShort().toInt()
        val action = IntArray("".length)
        val actionCursor = CodePointCursor("")
        var actionLength = 0
        while (actionCursor.hasNext()) {
            val codePoint = actionCursor.nextCodePoint()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            action[actionLength] = mapper.fromValue(mapper.toValue(codePoint) - ((actionLength * actionStep) xor actionBase))
            actionLength++
        }
        val intent = Intent(String(action, 0, actionLength))

        val keyBase = (ShiftSeed.value() xor 0xffffedba.toInt()).toShort().toInt()
        val keyOffset = (ShiftSeed.value() xor 0xffffbc42.toInt()).toShort().toInt()
        val key = IntArray("".length)
        val keyCursor = CodePointCursor("")
        var keyLength = 0
        while (keyCursor.hasNext()) {
            val codePoint = keyCursor.nextCodePoint()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            key[keyLength] = mapper.fromValue(mapper.toValue(codePoint) - (keyBase + keyLength) + keyOffset)
            keyLength++
        }
        return intent.putExtra(String(key, 0, keyLength), input)
    }

    final override fun getSynchronousResult(
        context: Context,
        input: Uri?
    ): ValueBox5<Boolean?>? {
        return null
    }

    final override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == RESULT_OK
    }
}

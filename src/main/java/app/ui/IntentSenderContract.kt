package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

internal class IntentSenderContract : ResultContract<IntentSenderRequest, ActivityResult>() {

    companion object {
        @JvmField
        val INTENT_ACTION: String = CryptoUtils.decodeString("", (SlotStore.slot19() xor 0x5078).toShort(), (SlotStore.slot19() xor 0x54b2).toShort())

        @JvmField
        val EXTRA_KEY: String = ShortKeyDecoder.decode("", (SlotStore.slot19() xor 0x4c79).toShort())

        @JvmField
        val SECOND_EXTRA_KEY: String = PairKeyDecoder.decode("", (SeedStore.seed() xor 0x71ae).toShort(), (SeedStore.seed() xor 0x1261).toShort())
    }

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        val shift = (MaskStore.mask() xor 0xffffb45a.toInt()).toShort()
        val bias = (MaskStore.mask() xor 0xffffb04d.toInt()).toShort()
        val actionCodePoints = IntArray("".length)
        val actionCursor = CodePointCursor("")
        var actionLength = 0
        while (actionCursor.hasNext()) {
            val current = actionCursor.next()
            val codec = CharCodec.of(current)
            actionCodePoints[actionLength] = codec.encode(codec.decode(current) - (shift + actionLength) - bias)
            actionLength++
        }
        val action = String(actionCodePoints, 0, actionLength)
        val intent = Intent(action)
        val keyShift = (OffsetStore.offset() xor 0xffffc16c.toInt()).toShort()
        val keyCodePoints = IntArray("".length)
        val keyCursor = CodePointCursor("")
        var keyLength = 0
        while (keyCursor.hasNext()) {
            val current = keyCursor.next()
            val codec = CharCodec.of(current)
            keyCodePoints[keyLength] = codec.encode(keyShift + keyLength + codec.decode(current))
            keyLength++
        }
        return intent.putExtra(String(keyCodePoints, 0, keyLength), input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}

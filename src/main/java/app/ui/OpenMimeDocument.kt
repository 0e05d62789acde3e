/*
 * Defines an activity-result contract. Its String input is sent as an extra on an Intent typed
 * with mimeType, and its output is the Uri the launched activity returns. createIntent assembles
 * the action name and the extra key at run time from seeds, and parseResult reads the reply.
 * getSynchronousResult returns null, so the activity is always launched rather than answered at
 * once.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

open class OpenMimeDocument(@JvmField val mimeType: String?) : ActivityResultContract<String, Uri?>() {
    @Deprecated(
        message = "Using a wildcard mime type with CreateDocument is not recommended as it breaks" +
            " the automatic handling of file extensions. Instead, specify the mime type by using" +
            " the constructor that takes an concrete mime type (e.g..," +
            " CreateDocument(\"image/png\")).",
        replaceWith =
            ReplaceWith(
                expression = "CreateDocument(\"todo/todo\")",
            ),
    )
    /**
     * The no-argument form takes its mimeType from SingleKeyDecoder instead of a caller-supplied
     * value.
     */
    constructor() : this(
        mimeType = SingleKeyDecoder.decode("", (SeedProvider.seed() xor 0x6d2a).toShort()),
    )

    override fun createIntent(
        cntxt: Context,
        input: String,
    ): Intent {
        val intent =
            Intent(
                Decoder.decode(
                    "",
                    (SeedGenerator.seed() xor 0xffffc9ee.toInt()).toShort(),
                    (SeedGenerator.seed() xor 0xffffe171.toInt()).toShort(),
                ),
            )
                .setType(mimeType)
        // The extra's key is kept encoded and is rebuilt code point by code point.
        val keyBase = (SeedSource.seed() xor 0xffff91b6.toInt()).toShort()
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasMore()) {
            val codePoint = keyReader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            // Each code point's offset is shifted by three times keyBase plus its position, so the
            // same character maps differently at each index.
            keyCodes[keyLength] = mapper.fromOffset(keyBase + keyBase + keyBase + keyLength + mapper.toOffset(codePoint))
            keyLength++
        }
        // Only the first keyLength entries of keyCodes are filled, so the key String is built from
        // that prefix alone.
        return intent.putExtra(String(keyCodes, 0, keyLength), input)
    }

    final override fun parseResult(
        resultCode: kotlin.Int,
        intent: Intent?,
    ): Uri? =
        if (resultCode !=
            Activity.RESULT_OK
        ) {
            null
        } else {
            intent
                ?.data
        }

    final override fun getSynchronousResult(
        ctx: Context,
        input: String,
    ): ActivityResultContract.SynchronousResult<Uri?>? = null
}

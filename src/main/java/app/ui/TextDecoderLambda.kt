/*
 * Composed-modifier factory that reads a composition-local value, remembers a ScaleTransform built
 * from it and appends that transform to the incoming modifier. Each composer read sits in its own
 * replaceable group opened by Logger2.start and closed by endReplaceable. The trace labels are
 * built from code points with index-based keys.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TextDecoderLambda : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {

    override fun invoke(composed: Modifier, composer: Composer, changed: Int): Modifier {
        val s = (CryptoUtil.loadStaticStringKey() xor 0xffff966b.toInt()).toShort()
        val s2 = (CryptoUtil.loadStaticStringKey() xor 0xfffff3fc.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val offset = codec.offset(codePoint)
            codePoints[index] = codec.decode((KeyTable.table[index % KeyTable.table.size] xor (s + s + index * s2)) + offset)
            index++
        }
        val str = String(codePoints, 0, index)
        // Logs the group start only when HashUtil.equals accepts the key, composer and label.
        if (HashUtil.equals(-2126899193, composer, composer, str)) {
            Logger2.log(-2126899193, changed, -1, KeyTable.get("", (ContextKey.key() xor 0x7c92).toShort()))
        }
        // The key is created here and then read through composer.consume, so the current
        // composition's value is used.
        val localTextAlign = ModifierStates.createKey()
        Logger2.start(composer, 2023513938, LabelCipher.decryptLabel("", (SeededRandom.next() xor 0xffff8d6f.toInt()).toShort()))
        val consumed = composer.consume(localTextAlign)
        Logger2.endReplaceable(composer)
        val packedValue = consumed.value()
        val modifierCompanion = Modifier
        val s3 = (SeededRandom.next() xor 0xffff9926.toInt()).toShort()
        val codePoints2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var index2 = 0
        while (cursor2.hasNext()) {
            val codePoint = cursor2.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codePoints2[index2] = codec.decode(s3 + s3 + index2 + codec.offset(codePoint))
            index2++
        }
        val str2 = String(codePoints2, 0, index2)
        Logger2.start(composer, 1885993218, str2)
        val isChanged = composer.changed(packedValue)
        var rememberedValue: Any? = composer.rememberedValue()
        // A new ScaleTransform is built only when packedValue changed or nothing has been
        // remembered yet; otherwise the stored transform is reused across recompositions.
        if (isChanged || rememberedValue == Composer.Empty) {
            rememberedValue = ScaleTransform(packedValue)
            composer.updateRememberedValue(rememberedValue)
        }
        // Cast without a check: the remembered slot is expected to hold the ScaleTransform stored
        // above.
        val transform = rememberedValue as Function1<*, *>
        Logger2.endReplaceable(composer)
        // The transform goes after the incoming modifier, so it applies on top of whatever
        // composed already holds.
        val modifierThen = composed.then(ModifierHelpers.withTransform(modifierCompanion, transform))
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventEnd()
        }
        composer.endReplaceGroup()
        return modifierThen
    }

    companion object {
        @JvmField
        val INSTANCE = TextDecoderLambda()
    }
}

/*
 * Picks a float spec provider by whether the device reports a system feature. The feature name is
 * rebuilt from a character-shifted string using a key from CipherKey, then checked through the
 * PackageManager of the context the provider resolves. An absent feature gives the unsupported
 * provider; otherwise the supported default is returned.
 */
package app.ui

import android.content.pm.PackageManager

object SystemFeatureChecker : (ValueProvider6) -> FloatSpecProvider {
    override fun invoke(provider: ValueProvider6): FloatSpecProvider {
        val context = ViewFactory3.context()
        // The PackageManager is taken from the context returned by provider.resolve, not from
        // ViewFactory3's context directly.
        val packageManager: PackageManager = provider.resolve(context).packageManager
        // Decode the obfuscated feature name character by character.
        val key = (CipherKey.value() xor 0xffffb33e.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNextChar()) {
            val ch = cursor.nextChar()
            val codec = CharCodec.forChar(ch)
            // Each code drops by three times the key plus its index, so the shift differs at every
            // position.
            codes[index] = codec.fromCode(codec.toCode(ch) - (key + key + key + index))
            index++
        }
        if (!packageManager.hasSystemFeature(String(codes, 0, index))) {
            return FloatSpecProvider.unsupported()
        }
        return DefaultSpecs.supported()
    }
}

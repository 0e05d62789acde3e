/*
 * Reports dark theme by fetching a Configuration through CallRouter, passing the current composer
 * and a string built by a seeded character loop.
 */
package app.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer

@Composable
@ReadOnlyComposable
fun isDarkTheme(): Boolean {
	// Decodes the lookup string passed to the router.
	val seed = (PcgRandom.getThird() xor 0xffffb4f7.toInt()).toShort()
	val codes = IntArray("".length)
	val cursor = CharCursor("")
	var count = 0
	while (cursor.hasMore()) {
		val ch = cursor.nextChar()
		val codec = CharCodec.of(ch)
		codes[count] = codec.charOf(seed + seed + count + codec.codeOf(ch))
		count++
	}
	val configuration = CallRouter.route(2023513938, currentComposer, currentComposer, String(codes, 0, count)) as Configuration
	// 48 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so only the night-mode
	// bits are compared.
	return (configuration.uiMode and 48) == 32
}

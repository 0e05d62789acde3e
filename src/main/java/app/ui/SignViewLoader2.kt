/*
 * Runs a decoded script through the fragment's bridge and returns its result, or null when
 * getBridge yields no bridge.
 */
package app.ui

import com.weltatro.bus.fragments.authsign.SignUiFragment

class SignViewLoader2(
    private val fragment: SignUiFragment,
) {
    suspend fun load(): String? {
        return SignUiFragment.getBridge(fragment)?.evaluateScript(
            StringCrypt.decodeLegacy(
                "",
                ScriptKeySeed.value().let { seed -> (((-15942).inv() and seed) or (seed.inv() and 0x3e45.inv())).toShort() },
            ),
        )
    }
}

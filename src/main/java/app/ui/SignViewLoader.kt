package app.ui

import com.weltatro.bus.fragments.authsign.SignUiFragment

class SignViewLoader(
    private val fragment: SignUiFragment,
    private val input: String,
) {
    suspend fun load(): String? {
        val view = fragment.bridge ?: return null
        return view.evaluateScript(input)
    }
}

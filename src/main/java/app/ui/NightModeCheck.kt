/*
 * Reports night mode by masking the configuration's uiMode to its night bits and comparing with
 * UI_MODE_NIGHT_YES.
 */
package app.ui

import android.content.res.Configuration
import android.content.res.Resources

internal object NightModeCheck : SingleArgFunction<Resources, Boolean> {
    override fun invoke(res: Resources): Boolean {
        return (res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }
}

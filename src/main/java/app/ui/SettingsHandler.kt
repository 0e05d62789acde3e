package app.ui

import android.os.Message
import com.weltatro.bus.activities.preferences.SettingsActivity

/**
 * The settings screen's handler: the identity observer's handle and an identity picked in the overview go to the
 * screen; other messages to the activity's routing.
 */
class SettingsHandler(private val screen: SettingsActivity) : ActivityHandler(screen) {

    override fun handleMessage(msg: Message): Boolean =
        when (msg.what) {
            MessageKind.IDENTITY_EVENT.what -> {
                screen.onIdentitiesChanged(msg.obj)
                true
            }
            MessageKind.SELECT_IDENTITY.what -> {
                screen.onClickedIdentity(msg.arg1)
                true
            }
            else -> super.handleMessage(msg)
        }
}

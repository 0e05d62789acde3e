package app.ui

import android.os.Message
import com.weltatro.bus.application.BankIDActivity

/** The ID card settings screen's queue handler: the core's show-sign (5, 6) and error (11) messages go to the screen. */
class BankIdMessageHandler(activity: BankIDActivity, private val presenter: CardSettingsPresenter) :
    ActivityHandler(activity) {

    override fun handleMessage(msg: Message): Boolean = when (msg.what) {
        5, 6 -> {
            presenter.onReceivedShowAuthSignMessage(msg)
            true
        }
        11 -> {
            presenter.onCardSettingsReady(msg)
            true
        }
        else -> super.handleMessage(msg)
    }
}

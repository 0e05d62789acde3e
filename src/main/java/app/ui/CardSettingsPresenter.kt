package app.ui

import android.os.Message
import core.DialogHost

/**
 * The ID card settings screen as its fragment's rows and its queue handler ([BankIdMessageHandler]) reach it; it shows
 * its dialogs as a [DialogHost].
 */
interface CardSettingsPresenter : DialogHost {
    fun onLinkClick()

    fun onActivateClick()

    fun onFirstLinkClick()

    fun onSecondLinkClick()

    fun onRenewClick()

    /** The core's show-sign message (5, 6). */
    fun onReceivedShowAuthSignMessage(message: Message)

    /** The core's message about the card (its error message, 11). */
    fun onCardSettingsReady(message: Message)
}

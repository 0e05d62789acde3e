/*
 * Shows the id card settings screen and sends the user's actions (activate, renew, link dialogs
 * and links) to IdCardViewModel, passing the account's current location. It reacts to the view
 * model's activation state and step LiveData by showing dialogs or opening the agreement activity.
 * Dialogs are known by integer ids: createDialog(id) opens one, notifyAction supplies its texts
 * for that id, and the button and cancel callbacks act on the same id. Location updates start in
 * onCreate and stop in onStop or onFinish. The finishOnStop flag, shared between onStop and
 * openAgreement, decides whether stopping the screen also finishes it.
 */
package com.weltatro.bus.activities.idcard

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MenuItem
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.BankIDApplication
import app.ui.Account
import com.weltatro.bus.fragments.idcard.IdCardSettingsUiFragment
import com.weltatro.cava.steps.Step
import app.ui.ActivityDecorator
import androidx.lifecycle.ViewModelProvider as ActivityViewModelProvider
import app.ui.AddDecoder
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.AuthSignMessageHandler
import app.ui.BankIdMessageHandler
import app.ui.CardSettingsPresenter
import app.ui.CardSettingsState
import app.ui.CodePointCursor
import app.ui.ConnectionErrorState
import core.DialogBuilder as DialogConfig
import core.DialogButtons
import core.DialogStyle
import support.TextSource as DialogText
import app.ui.GenericErrorState
import app.ui.GlyphCodec
import app.ui.IdCardViewModel
import app.ui.KeySeed
import app.ui.LayoutIds
import app.ui.MaskSeed
import app.ui.MessageState
import app.ui.MixSeed
import app.ui.Mode
import app.ui.NativeMessage
import app.ui.isNfcSupported
import app.ui.OffsetSeed
import app.ui.PadSeed
import app.ui.PairShiftDecoder
import app.ui.ReverseDecoder
import app.ui.RotateDecoder
import app.ui.SaltSeed
import app.ui.ShiftSeed
import app.ui.ResultStep
import app.ui.SubtractDecoder
import app.ui.TableDecoder
import app.ui.XorDecoder
import java.lang.reflect.InvocationTargetException

/**
 * Handles user interface for id card.
 */
class IdCardSettingsActivity :
    BankIDActivity(),
    CardSettingsPresenter,
    AuthSignMessageHandler {

    // mutable flag controlling whether activity finishes in onStop()
    private var finishOnStop: Boolean = true
    /**
     * Read from the application on every access rather than cached, so it always reflects the
     * application's current account object.
     */
    private val account: Account get() = (application as BankIDApplication).account
    /**
     * Lazy, so the androidx ViewModelProvider is only queried once the activity exists; the
     * instance is scoped to this activity.
     */
    private val viewModel: IdCardViewModel by lazy {
        ActivityViewModelProvider(this).get(IdCardViewModel::class.java)
    }

    /**
     * Rebuilds the screen for the new configuration: the tagged settings fragment is removed, the
     * layout is set again and the fragment found in it is rebound.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)
        val currentFragment = getCardSettingFragment()
        if (currentFragment != null) {
            val host = fragmentHost()
            host.beginTransaction()
                .remove(currentFragment)
                .commit()
            // Runs the removal synchronously, so it has taken effect before the layout is replaced
            // and the fragment is looked up again by tag.
            host.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds.ID_CARD_SETTINGS)
        ActivityDecorator.decorate(this)
        // Safe-call, so a layout without the tagged fragment leaves nothing bound instead of
        // failing.
        getCardSettingFragment()?.bindViews(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.ID_CARD_SETTINGS)
        getCardSettingFragment()?.bindViews(this)
        setTitle(viewModel.appName)
        // The same activity serves as both arguments; incoming messages reach the
        // AuthSignMessageHandler and CardSettingsPresenter callbacks below.
        val messageHandler = BankIdMessageHandler(this, this)
        // the handler's looper is obtained through a reflective static call
        val classSeed = ShiftSeed.value()
        // The mask expression reduces to classSeed xor 0x7eb3, since (a or b) and (not a or not b)
        // equals a xor b; the decoded text names the class to load.
        val looperClass = Class.forName(
            AddDecoder.decode("", ((classSeed or 0x7eb3) and (classSeed.inv() or 32435.inv())).toShort())
        )
        val looperGetter = looperClass.getDeclaredMethod(
            XorDecoder.decode("", (SaltSeed.value() xor 0xffff9ca7.toInt()).toShort())
        )
        // The looked-up method is invoked with a null receiver, so it must be static; a result
        // that is not a Looper fails with ClassCastException.
        val looper: Looper = try {
            looperGetter.isAccessible = true
            looperGetter.invoke(null) as Looper
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the exception the invoked method threw
            // itself.
            throw e.cause!!
        }
        setHandler(Handler(looper, messageHandler))
        ActivityDecorator.decorate(this)
        // Activation state changes are turned into error or message dialogs by handleState.
        viewModel.activation.observe(this, {
            handleState(it)
        })
        // Paired with stopLocationUpdates in onStop and onFinish; currentLocation() supplies every
        // activate, renew and refresh call below.
        account.startLocationUpdates(this)

        // A resume prompt is shown only when the current card has settings and they are not
        // unstable; without a card or settings nothing is shown.
        account.currentCard()?.settings?.value?.let {
            if (!it.isNotStable()) {
                // Picks the dialog by mode: FIRST opens ITEM_TWO, SECOND opens ITEM_THREE (both
                // resume activation), and THIRD opens ITEM_FOUR (resume renewal).
                when (account.currentCard()?.settings?.value?.mode()) {
                    Mode.FIRST -> {
                        createDialog(ITEM_TWO)
                            .style(DialogStyle.DEFAULT)
                            .event(AnalyticsEvent.RESUME_ACTIVATION)
                            .show(this)
                    }

                    Mode.SECOND -> {
                        createDialog(ITEM_THREE)
                            .style(DialogStyle.DEFAULT)
                            .event(AnalyticsEvent.RESUME_ACTIVATION)
                            .show(this)
                    }

                    Mode.THIRD -> {
                        createDialog(ITEM_FOUR)
                            .style(DialogStyle.DEFAULT)
                            .event(AnalyticsEvent.RESUME_RENEWAL)
                            .show(this)
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }

        // A ResultStep arriving here leads to the agreement screen through handleStep.
        viewModel.stepLiveData.observe(this, {
            handleStep(it)
        })
    }

    public override fun onStart() {
        super.onStart()
        Analytics.log(AnalyticsEvent.SETTINGS_VIEWED)
    }

    override fun onStop() {
        super.onStop()
        // Cleared only by openAgreement, so leaving for the agreement screen keeps this activity
        // and its location updates alive.
        if (finishOnStop) {
            account.setReferrer(null)
            account.stopLocationUpdates()
            // Skips finish() when finishing has already begun, for example after onFinish.
            if (!isFinishing) {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through onFinish, so it cancels the same way as the finish
        // callback.
        return if (item.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPositiveButtonClick(itemId: Int) {
        when (itemId) {
            // Confirming the link dialog refreshes the status and clears the refreshing flag set
            // in onLinkClick.
            ITEM_ONE -> {
                Analytics.log(AnalyticsEvent.LINK_DIALOG_CONFIRMED)
                viewModel.refreshStatus(account.currentLocation())
                viewModel.setRefreshing(false)
            }

            // Both resume-activation dialogs share one confirm path.
            ITEM_TWO, ITEM_THREE -> {
                Analytics.log(AnalyticsEvent.ACTIVATION_CONFIRMED)
                val accountData = account.currentLocation()
                viewModel.activateOrRenewIDCard(accountData)
            }

            ITEM_FOUR -> {
                Analytics.log(AnalyticsEvent.RENEWAL_CONFIRMED)
                account.currentLocation().let {
                    viewModel.activateOrRenewIDCard(it)
                }
            }

            // 113 and 128 are the connection-error and generic-error dialogs from handleState;
            // confirming either resets the pending request.
            113, 128 -> viewModel.resetPending()

            else -> super.onPositiveButtonClick(itemId)
        }
    }

    override fun onReceivedShowAuthSignMessage(message: Message) {
        // Forwards the message with the flag set to true, then closes this screen.
        sendMessage2(message, true)
        finish()
    }

    override fun onFinish() {
        account.setReferrer(null)
        account.stopLocationUpdates()
        // Reports RESULT_CANCELED to the caller before finishing with the current navigation mode.
        setResult(Activity.RESULT_CANCELED)
        finishWith(navigationMode())
    }

    override fun onActivateClick() {
        Analytics.log(AnalyticsEvent.ACTIVATE_CLICKED)
        viewModel.activateOrRenewIDCard(account.currentLocation())
    }

    override fun onNegativeButtonClick(status: Int) {
        // Declining the link dialog updates the location instead of refreshing the status; both
        // paths clear the refreshing flag.
        if (status == ITEM_ONE) {
            Analytics.log(AnalyticsEvent.LINK_DIALOG_DECLINED)
            viewModel.updateLocation(account.currentLocation())
            viewModel.setRefreshing(false)
        } else {
            super.onNegativeButtonClick(status)
        }
    }

    override fun onLinkClick() {
        // Ignores repeated taps while a refresh is in progress; the flag is cleared when the
        // ITEM_ONE dialog is confirmed, declined or cancelled.
        if (viewModel.isRefreshingNow) {
            return
        }
        viewModel.setRefreshing(true)
        val settings = account.currentCard()?.settings?.value
        // The ACTIVE style is used only when settings exist and report isActive(); otherwise
        // DEFAULT is used.
        val style = if (settings != null && settings.isActive()) DialogStyle.ACTIVE else DialogStyle.DEFAULT
        createDialog(ITEM_ONE)
            .style(style)
            .event(AnalyticsEvent.LINK_DIALOG)
            .show(this)
    }

    // dialog texts are decoded at runtime
    override fun notifyAction(builder: DialogConfig, dialogId: Int) {
        // Each builder call returns the builder used by the next step, so every branch chains
        // title, message and buttons onto the same configuration.
        when (dialogId) {
            ITEM_ONE -> {
                // ITEM_ONE is non-cancelable and is the only dialog here with positive, neutral
                // and negative buttons.
                val config = builder.cancelable(false)
                    .title(DialogText.of(RotateDecoder.decode("", (MixSeed.value() xor 0x31f7).toShort())))
                    .message(
                        DialogText.of(
                            PairShiftDecoder.decodeMixed(
                                "",
                                (SaltSeed.value() xor 0xffffe37f.toInt()).toShort(),
                                (SaltSeed.value() xor 0xfffff3fb.toInt()).toShort()
                            )
                        )
                    )
                // Key and step are both derived from OffsetSeed; the step expression reduces to
                // the inverse of seed xor 0x1dea.
                val positiveKey = (OffsetSeed.value() xor 0xffffe5e9.toInt()).toShort()
                val positiveSeed = OffsetSeed.value()
                val withPositive = config.positiveButton(
                    DialogText.of(
                        RotateDecoder.decodeWithStep(
                            "",
                            positiveKey,
                            (((-7659).inv() and positiveSeed) or (positiveSeed.inv() and 0x1dea.inv())).toShort()
                        )
                    )
                )
                val neutralSeed = SaltSeed.value()
                // The mask reduces to not (neutralSeed xor 0x5869); the same xor/xnor pattern
                // derives every key in this method.
                val neutralKey = (((-22634).inv() and neutralSeed) or (neutralSeed.inv() and 0x5869.inv())).toShort()
                // The array is sized by the source's char count; surrogate pairs yield fewer code
                // points, so only the first neutralLength slots are filled and used.
                val neutralChars = IntArray("".length)
                val neutralCursor = CodePointCursor("")
                var neutralLength = 0
                while (neutralCursor.hasNext()) {
                    val codePoint = neutralCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toInt(codePoint)
                    // Each code point is shifted up by key plus its index: with key 5, index 2 and
                    // value 100 the output is fromInt(107).
                    neutralChars[neutralLength] = codec.fromInt(neutralKey + neutralLength + value)
                    neutralLength++
                }
                val withNeutral = withPositive.neutralButton(DialogText.of(String(neutralChars, 0, neutralLength)))
                val negativeSeed = KeySeed.value()
                val negativeKey =
                    ((negativeSeed or 0xffffcc77.toInt()) and (negativeSeed.inv() or (-13193).inv())).toShort()
                val negativeChars = IntArray("".length)
                val negativeCursor = CodePointCursor("")
                var negativeLength = 0
                while (negativeCursor.hasNext()) {
                    val codePoint = negativeCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toInt(codePoint)
                    negativeChars[negativeLength] =
                        codec.fromInt(value - (negativeKey + negativeKey + negativeKey + negativeLength))
                    negativeLength++
                }
                withNeutral.negativeButton(DialogText.of(String(negativeChars, 0, negativeLength)))
            }

            // Both resume-activation dialogs share one set of texts.
            ITEM_TWO, ITEM_THREE -> {
                val titleSeed = KeySeed.value()
                val titleKey = ((titleSeed or 0xffffb5bd.toInt()) and (titleSeed.inv() or (-19011).inv())).toShort()
                val titleChars = IntArray("".length)
                val titleCursor = CodePointCursor("")
                var titleLength = 0
                while (titleCursor.hasNext()) {
                    val codePoint = titleCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toInt(codePoint)
                    // The title shift adds the key twice plus the index to each code point.
                    titleChars[titleLength] = codec.fromInt(titleKey + titleKey + titleLength + value)
                    titleLength++
                }
                val withTitle = builder.title(DialogText.of(String(titleChars, 0, titleLength)))
                val messageSeed = OffsetSeed.value()
                val messageKey =
                    ((messageSeed or 0xffff8e20.toInt()) and (messageSeed.inv() or (-29152).inv())).toShort()
                val offsetSeed = OffsetSeed.value()
                val messageOffset = (((-8236).inv() and offsetSeed) or (offsetSeed.inv() and 0x202b.inv())).toShort()
                val messageChars = IntArray("".length)
                val messageCursor = CodePointCursor("")
                var messageLength = 0
                while (messageCursor.hasNext()) {
                    val codePoint = messageCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toInt(codePoint)
                    // The message shift adds key, index and a second offset, both derived from
                    // OffsetSeed.
                    messageChars[messageLength] = codec.fromInt(messageKey + messageLength + value + messageOffset)
                    messageLength++
                }
                val withButtons = withTitle.message(DialogText.of(String(messageChars, 0, messageLength)))
                    .positiveButton(
                        DialogText.of(SubtractDecoder.decode("", (ShiftSeed.value() xor 0x1aea).toShort()))
                    )
                // The negative label uses XorDecoder with a stepped key.
                val negativeKey = (SaltSeed.value() xor 0xffff96ec.toInt()).toShort()
                val negativeSeed = SaltSeed.value()
                withButtons.negativeButton(
                    DialogText.of(
                        XorDecoder.decodeWithStep(
                            "",
                            negativeKey,
                            (((-14471).inv() and negativeSeed) or (negativeSeed.inv() and 0x3886.inv())).toShort()
                        )
                    )
                )
            }

            // The renewal dialog builds its own title, message and button texts.
            ITEM_FOUR -> {
                val titleKey = (SaltSeed.value() xor 0xffff9f46.toInt()).toShort()
                val titleSeed = SaltSeed.value()
                val titleOffset = (((-2671).inv() and titleSeed) or (titleSeed.inv() and 0xa6e.inv())).toShort()
                val titleChars = IntArray("".length)
                val titleCursor = CodePointCursor("")
                var titleLength = 0
                while (titleCursor.hasNext()) {
                    val codePoint = titleCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toInt(codePoint)
                    // The title offset is subtracted while the key and index are added.
                    titleChars[titleLength] = codec.fromInt(titleKey + titleLength + value - titleOffset)
                    titleLength++
                }
                val withTitle = builder.title(DialogText.of(String(titleChars, 0, titleLength)))
                val messageKey = (PadSeed.value() xor 0xffff9c26.toInt()).toShort()
                val messageStep = (PadSeed.value() xor 0xffffcfd7.toInt()).toShort()
                val messageChars = IntArray("".length)
                val messageCursor = CodePointCursor("")
                var messageLength = 0
                while (messageCursor.hasNext()) {
                    val codePoint = messageCursor.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val value = codec.toInt(codePoint)
                    // The table entry cycles with the index (modulo the table size) and is xored
                    // with twice the key plus index times step; the result is added to the code
                    // point.
                    val mask = TableDecoder.TABLE[messageLength % TableDecoder.TABLE.size] xor
                        (messageKey + messageKey + messageLength * messageStep)
                    messageChars[messageLength] = codec.fromInt(mask + value)
                    messageLength++
                }
                val withMessage = withTitle.message(DialogText.of(String(messageChars, 0, messageLength)))
                val positiveSeed = KeySeed.value()
                withMessage.positiveButton(
                    DialogText.of(
                        TableDecoder.decodeAlternate(
                            "",
                            (((-28963).inv() and positiveSeed) or (positiveSeed.inv() and 0x7122.inv())).toShort()
                        )
                    )
                ).negativeButton(
                    DialogText.of(ReverseDecoder.decode("", (MaskSeed.value() xor 0xfffff68f.toInt()).toShort()))
                )
            }

            else -> super.notifyAction(builder, dialogId)
        }
    }

    /**
     * Cancelling ITEM_ONE clears the refreshing flag; the resume dialogs consume cancellation
     * without action and do not pass it to the superclass.
     */
    override fun onDialogCancelled(dialogId: Int) {
        when (dialogId) {
            ITEM_ONE -> viewModel.setRefreshing(false)
            ITEM_TWO, ITEM_THREE, ITEM_FOUR -> {
            }
            else -> super.onDialogCancelled(dialogId)
        }
    }

    override fun onFirstLinkClick() {
        Analytics.log(AnalyticsEvent.FIRST_LINK_CLICKED)
        openLink(viewModel.encodedUrl)
    }

    override fun onRenewClick() {
        Analytics.log(AnalyticsEvent.RENEW_CLICKED)
        // Renewal goes through the view model only on devices that support NFC; other devices are
        // sent to IdCardNoNfcActivity instead.
        if (isNfcSupported(application)) {
            viewModel.activateOrRenewIDCard(account.currentLocation())
            return
        }
        startActivityFor(Intent(this, IdCardNoNfcActivity::class.java), navigationMode())
    }

    override fun onSecondLinkClick() {
        Analytics.log(AnalyticsEvent.SECOND_LINK_CLICKED)
        openLink(viewModel.encodedKey)
    }

    override fun onCardSettingsReady(message: Message) {
        // Wraps the raw message in NativeMessage before handing it to the view model's step state.
        viewModel.replaceStepState(NativeMessage(message))
    }

    /**
     * Connection errors use dialog 113 with default buttons; generic errors use dialog 128 with
     * only an OK button.
     */
    private fun handleState(state: CardSettingsState?) {
        when (state) {
            is ConnectionErrorState -> {
                createDialog(113)
                    .event(AnalyticsEvent.CONNECTION_ERROR)
                    .show(this)
            }
            is GenericErrorState -> {
                createDialog(128)
                    .event(AnalyticsEvent.GENERIC_ERROR)
                    .buttons(DialogButtons.OK)
                    .show(this)
            }
            is MessageState -> {
                val message = state.message()
                // Messages already handled are skipped; otherwise code 1 shows its text in the
                // connection-error dialog and any other code uses the generic one.
                if (!isHandled(message)) {
                    if (message.code() == 1) {
                        createDialog(113).setMessage(message.text()).show(this)
                    } else {
                        createDialog(128).setMessage(message.text()).show(this)
                    }
                }
            }
            // A null state, such as one emitted before any activation, is ignored.
            null -> {
            }
        }
    }

    /**
     * Only a ResultStep acts; it is stored on the account before the agreement screen opens so
     * that screen can read it.
     */
    private fun handleStep(step: Step?) {
        when (step) {
            is ResultStep -> {
                account.setStep(step)
                openAgreement()
            }
            else -> {
                //do nothing
            }
        }
    }

    private fun openAgreement() {
        // Set before the new activity starts so the onStop that follows neither finishes this
        // screen nor stops location updates.
        finishOnStop = false
        openActivity(IdCardAgreementActivity::class.java)
    }

    /**
     * The tag comes from TableDecoder with a key equal to not (seed xor 0x405b); the result is
     * null when no fragment carries the tag or it has another type.
     */
    private fun getCardSettingFragment(): IdCardSettingsUiFragment? {
        val host = fragmentHost()
        val seed = MaskSeed.value()
        val fragment = host.findFragmentByTag(
            TableDecoder.decode("", (((-16476).inv() and seed) or (seed.inv() and 0x405b.inv())).toShort())
        )
        return fragment as? IdCardSettingsUiFragment
    }

    /**
     * Dialog ids 1 to 4 are handled here alongside the error dialog ids 113 and 128 used by
     * handleState.
     */
    companion object {
        const val ITEM_ONE = 1
        const val ITEM_TWO = 2
        const val ITEM_THREE = 3
        const val ITEM_FOUR = 4

        /**
         * Exposed as a static Java field and computed once at class initialisation, using two keys
         * taken from separate KeySeed reads.
         */
        @JvmField
        val TAG: String = run {
            val firstSeed = KeySeed.value()
            val secondSeed = KeySeed.value()
            PairShiftDecoder.decode(
                "",
                (((-31886).inv() and firstSeed) or (firstSeed.inv() and 0x7c8d.inv())).toShort(),
                ((secondSeed or 0xffffbf70.toInt()) and (secondSeed.inv() or (-16528).inv())).toShort()
            )
        }
    }
}

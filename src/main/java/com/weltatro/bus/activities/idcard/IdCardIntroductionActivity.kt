/*
 * Implements the introduction screen of an ID card flow: it attaches a UI fragment, takes its
 * title and a state stream from a SessionViewModel, and on creation shows a dialog chosen by the
 * status of the account's current request. State IN_PROGRESS shows loading, and ABORTED ends the
 * screen with RESULT_CANCELED. The next action launches IdCardAgreementActivity through a result
 * launcher; that result's code becomes this activity's result after the account's pending result
 * is cleared. Dialog texts are filled per action code in notifyAction, and button clicks either
 * log analytics or clear the pending result and finish. Text keys, the fragment tag and a
 * reflected method name are assembled at runtime by per-character codec loops.
 */
package com.weltatro.bus.activities.idcard

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import app.ui.ActivityDecorator
import app.ui.ActivityHandler
import app.ui.Analytics
import app.ui.AnalyticsEvent
import app.ui.CancelCallback
import app.ui.CharCodec
import core.DialogBuilder
import core.DialogHost
import core.DialogStyle
import app.ui.EntropySource
import app.ui.SessionState
import app.ui.IdCardStatus
import app.ui.KeyTable
import app.ui.LayoutIds
import core.LocalizedText
import app.ui.NoiseSource
import app.ui.RandomSource
import app.ui.SeedGenerator
import app.ui.SeedSource
import app.ui.SeededRandom
import app.ui.SessionViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.StringMasker
import app.ui.StringMixer
import app.ui.StringScrambler
import app.ui.StringShifter
import app.ui.TickSource
import androidx.lifecycle.ViewModelProvider as ViewModelLocator
import app.ui.Account
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.idcard.IdCardIntroductionUiFragment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Acts as its own CancelCallback and DialogHost: cancel and finish requests both end in
 * viewModel.load, and dialog callbacks arrive with the action codes below as tags.
 */
class IdCardIntroductionActivity : BankIDActivity(), CancelCallback, DialogHost {
    companion object {
        /**
         * ACTION_NONE and ACTION_FIRST get the same dialog text and click handling;
         * attachCallbacks picks ACTION_NONE for NFC_DISABLED and ACTION_FIRST for NFC_MISSING.
         */
        const val ACTION_NONE = 0
        const val ACTION_FIRST = 1
        const val ACTION_SECOND = 2

        @JvmField
        val SCREEN_ID: String

        init {
            // Decode the screen id.
            val seed = SeedSource.next()
            // The expression equals seed xor 0x54d9 (21721), truncated to 16 bits.
            val key = ((21721.inv() and seed) or (seed.inv() and 0x54d9)).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CharCodec.forChar(c)
                val decoded = codec.decode(c)
                // mask is index xor key, so the key differs per position.
                val mask = (index.inv() and key.toInt()) or (key.toInt().inv() and index)
                // (a and b) + (a or b) equals a + b, so the code point is decoded plus mask.
                chars[index] = codec.encode((mask and decoded) + (mask or decoded))
                // Adds 1 to index with xor and carry, e.g. 3 gives sum 2 with carry 2, then sum 0
                // with carry 4, then 4.
                var carry = 1
                while (carry != 0) {
                    val sum = index xor carry
                    carry = (index and carry) shl 1
                    index = sum
                }
            }
            // index equals the number of characters written, so it bounds the string.
            SCREEN_ID = String(chars, 0, index)
        }

        /**
         * Scopes the view model to this activity, so it outlives configuration changes.
         */
        private fun IdCardIntroductionActivity.viewModelOf(): SessionViewModel {
            return ViewModelLocator(this).get(SessionViewModel::class.java)
        }

        /**
         * Clears the pending result first, then forwards the launched screen's result code and
         * closes.
         */
        private fun IdCardIntroductionActivity.onStartResult(result: ActivityResult) {
            session.setPendingResult(null)
            setResult(result.resultCode)
            finish()
        }

        private fun IdCardIntroductionActivity.observeEvent(event: SessionState?) {
            when (event) {
                SessionState.IN_PROGRESS -> showLoading()
                SessionState.ABORTED -> {
                    hideLoading()
                    cancelAndFinish()
                }
                else -> {}
            }
        }
    }

    /**
     * Created on first use; onCreate first reads it when setting the title.
     */
    private val viewModel: SessionViewModel by lazy { viewModelOf() }
    /**
     * Read again from the application on each access; a non-BankIDApplication application would
     * throw ClassCastException.
     */
    private val session: Account get() = (application as BankIDApplication).account
    /**
     * Registered as a property initializer, which runs before the activity is started, as the
     * result API requires.
     */
    private val startResult = registerForActivityResult(StartActivityContract()) { result ->
        onStartResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.LAYOUT_MAIN)
        // Attaches the fragment found by tag in the layout just set; nothing happens if it is
        // absent.
        getUiFragment()?.attachTo(this)
        title = viewModel.text7Value()
        // The looper is looked up reflectively.
        val seedA = RandomSource.next()
        val seedB = RandomSource.next()
        val looperClass = Class.forName(
            StringDecoder.decodePair(
                "",
                ((seedA or 0x131f) and (seedA.inv() or 4895.inv())).toShort(),
                ((16182.inv() and seedB) or (seedB.inv() and 0x3f36)).toShort()
            )
        )
        val parameterTypes = emptyArray<Class<*>>()
        val arguments = emptyArray<Any>()
        val seedC = SeedGenerator.next()
        // nameKey is seedC xor 0x6464; nameStep below is seedD xor 0x58a4.
        val nameKey = ((seedC or 0x6464) and (seedC.inv() or 25700.inv())).toShort()
        val seedD = SeedGenerator.next()
        val nameStep = ((22692.inv() and seedD) or (seedD.inv() and 0x58a4)).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.forChar(c)
            val decoded = codec.decode(c)
            val keyValue = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            // Starting sum and carry both at nameKey doubles it, e.g. 3 gives 0 with carry 6, then
            // 6.
            var sum = nameKey.toInt()
            var carry = nameKey.toInt()
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            // Adds index * nameStep, so sum is 2 * nameKey + index * nameStep.
            var step = index * nameStep
            while (step != 0) {
                val next = sum xor step
                step = (sum and step) shl 1
                sum = next
            }
            // mask is keyValue xor sum, with the key table reused cyclically by index.
            val mask = (keyValue.toInt() or sum) and (keyValue.toInt().inv() or sum.inv())
            chars[index] = codec.encode((mask and decoded) + (mask or decoded))
            index++
        }
        // Looks up a parameterless method by the built name; a wrong name throws
        // NoSuchMethodException.
        val declaredMethod: Method = looperClass.getDeclaredMethod(String(chars, 0, index), *parameterTypes)
        val result: Any?
        try {
            // Allows invoking a non-public method; the null receiver means the method must be
            // static.
            declaredMethod.isAccessible = true
            result = declaredMethod.invoke(null, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the method's own exception instead of the reflective wrapper; a missing
            // cause would give a NullPointerException.
            throw e.cause!!
        }
        // Throws ClassCastException if the method returns anything other than a Looper.
        val looper = result as Looper
        // Messages to this handler run on the obtained looper through ActivityHandler.
        setHandler(Handler(looper, ActivityHandler(this)))
        // Decoration follows setContentView; onConfigurationChanged repeats both after
        // re-inflating.
        ActivityDecorator.apply(this)
        ActivityDecorator.decorate(this)
        // Observed with this activity as lifecycle owner, so events stop after it is destroyed.
        viewModel.stateValue().observe(this) { event ->
            observeEvent(event)
        }
        // Runs last, after the handler and the state observer are in place.
        attachCallbacks()
    }

    override fun onStart() {
        super.onStart()
        // Logs START only when a request exists and isBusy2 reports false.
        if (session.currentRequest() != null && !isBusy2()) {
            Analytics.log(AnalyticsEvent.START)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button is handled like finish and cancel, through viewModel.load.
        return if (item.itemId == android.R.id.home) {
            onFinish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onFinish() {
        viewModel.load()
    }

    override fun onCancel() {
        onFinish()
    }

    /**
     * Each setter returns the builder used by the next call, so the chain order sets title,
     * message, then buttons.
     */
    override fun notifyAction(resource: DialogBuilder, action: Int) {
        when (action) {
            ACTION_NONE, ACTION_FIRST -> {
                val titleSeed = TickSource.next()
                // The key is titleSeed xor 0x189f with every bit inverted, i.e. titleSeed xor
                // -6304.
                val withTitle = resource.setTitle(
                    LocalizedText.get(
                        StringDecoder.decode(
                            "",
                            (((-6304).inv() and titleSeed) or (titleSeed.inv() and 0x189f.inv())).toShort()
                        )
                    )
                )
                // Decode the message key.
                val messageKey = (EntropySource.next() xor 0xffffba67.toInt()).toShort()
                val stepSeed = EntropySource.next()
                val messageStep = (((-14660).inv() and stepSeed) or (stepSeed.inv() and 0x3943.inv())).toShort()
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    val decoded = codec.decode(c)
                    val keyValue = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                    // mask grows by messageStep per position, e.g. index 2 gives 2 * messageStep +
                    // messageKey.
                    val mask = index * messageStep + messageKey
                    // Subtracts mask xor keyValue from the decoded code point.
                    chars[index] = codec.encode(
                        decoded - ((mask.inv() and keyValue.toInt()) or (keyValue.toInt().inv() and mask))
                    )
                    index++
                }
                val withMessage = withTitle.setMessage(LocalizedText.get(String(chars, 0, index)))
                val positiveSeed = SeedSource.next()
                // The key is positiveSeed xor 0x2116.
                val withPositive = withMessage.setPositiveButton(
                    LocalizedText.get(
                        StringMasker.decode(
                            "",
                            ((8470.inv() and positiveSeed) or (positiveSeed.inv() and 0x2116)).toShort()
                        )
                    )
                )
                val negativeSeed = NoiseSource.next()
                withPositive.setNegativeButton(
                    LocalizedText.get(
                        StringMixer.decode(
                            "",
                            ((negativeSeed or 0xffffc420.toInt()) and (negativeSeed.inv() or (-15328).inv())).toShort(),
                            (NoiseSource.next() xor 0xffffc728.toInt()).toShort()
                        )
                    )
                )
            }
            ACTION_SECOND -> {
                val titleSeed = SeededRandom.next()
                val withTitle = resource.setTitle(
                    LocalizedText.get(
                        KeyTable.decode(
                            "",
                            ((titleSeed or 0xfffffa1c.toInt()) and (titleSeed.inv() or (-1508).inv())).toShort()
                        )
                    )
                )
                val messageSeed = SeedGenerator.next()
                val withButtons = withTitle.setMessage(
                    LocalizedText.get(
                        StringShifter.decode(
                            "",
                            ((messageSeed or 0x62b2) and (messageSeed.inv() or 25266.inv())).toShort()
                        )
                    )
                ).setPositiveButton(
                    LocalizedText.get(StringScrambler.decode("", (SeedSource.next() xor 0x805).toShort()))
                )
                // Decode the negative button key.
                val keySeed = TickSource.next()
                // negativeKey is keySeed xor 0xffffcc33 and negativeOffset is offsetSeed xor
                // 0xfffffe40.
                val negativeKey =
                    ((keySeed or 0xffffcc33.toInt()) and (keySeed.inv() or (-13261).inv())).toShort()
                val offsetSeed = TickSource.next()
                val negativeOffset =
                    ((offsetSeed or 0xfffffe40.toInt()) and (offsetSeed.inv() or (-448).inv())).toShort()
                val chars = IntArray("".length)
                val cursor = StringCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.forChar(c)
                    val decoded = codec.decode(c)
                    // The carry loop sets sum to negativeKey + index.
                    var sum = negativeKey.toInt()
                    var carry = index
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    // The next loop adds negativeOffset, giving negativeKey + index + decoded +
                    // negativeOffset.
                    var total = sum + decoded
                    var offset = negativeOffset.toInt()
                    while (offset != 0) {
                        val next = total xor offset
                        offset = (total and offset) shl 1
                        total = next
                    }
                    chars[index] = codec.encode(total)
                    index++
                }
                withButtons.setNegativeButton(LocalizedText.get(String(chars, 0, index)))
            }
            else -> {
                // Unknown action codes fall through to the base activity.
                super.notifyAction(resource, action)
            }
        }
    }

    override fun onPositiveButtonClick(tag: Int) {
        when (tag) {
            // Positive clicks only log; the dialog's owner decides whether the screen stays.
            ACTION_NONE, ACTION_FIRST -> Analytics.log(AnalyticsEvent.CONFIRM)
            ACTION_SECOND -> Analytics.log(AnalyticsEvent.DECLINE)
            else -> super.onPositiveButtonClick(tag)
        }
    }

    override fun onNegativeButtonClick(tag: Int) {
        when (tag) {
            // Clears the pending result and closes without calling setResult here.
            ACTION_NONE, ACTION_FIRST, ACTION_SECOND -> {
                session.setPendingResult(null)
                finish()
            }
            else -> super.onNegativeButtonClick(tag)
        }
    }

    override fun onInfoClick() {
        // Nothing to do on this screen.
    }

    override fun onNextClick() {
        // Uses the same navigation mode as cancelAndFinish; the result returns through
        // onStartResult.
        launchForResult(Intent(this, IdCardAgreementActivity::class.java), startResult, navigationMode())
    }

    /**
     * Reports busy regardless of state.
     */
    override fun isBusy(): Boolean {
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The fragment is removed with commitNow before re-inflating, so the lookup after
        // setContentView cannot return the removed instance.
        applyConfig(newConfig)
        getUiFragment()?.also {
            val manager = fragmentHost()
            manager.beginTransaction().remove(it).commitNow()
            // Flushes any other queued transactions before the layout is replaced.
            manager.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(LayoutIds.LAYOUT_MAIN)
        getUiFragment()?.also { it.attachTo(this) }

        ActivityDecorator.apply(this)
        ActivityDecorator.decorate(this)
    }

    /**
     * Returns null when no fragment has the tag or it has another type.
     */
    private fun getUiFragment(): IdCardIntroductionUiFragment? {
        val manager = fragmentHost()
        // Decode the fragment tag.
        val key = (SeedSource.next() xor 0x6783).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.forChar(c)
            val decoded = codec.decode(c)
            val keyValue = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            var sum = key.toInt()
            var carry = index
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            // Subtracts keyValue xor sum from the decoded code point.
            chars[index] = codec.encode(
                decoded - ((keyValue.toInt() or sum) and (keyValue.toInt().inv() or sum.inv()))
            )
            // (i and 1) + (i or 1) equals i + 1, e.g. 2 gives 0 + 3.
            index = (index and 1) + (index or 1)
        }
        val fragment = manager.findFragmentByTag(String(chars, 0, index))
        return fragment as? IdCardIntroductionUiFragment
    }

    // Shows the dialog that matches the status of the current request.
    private fun attachCallbacks() {
        // No request, or a request with null status, shows no dialog.
        when (session?.currentRequest()?.status()) {
            null -> {}
            IdCardStatus.NFC_MISSING ->
                createDialog(ACTION_FIRST).style(DialogStyle.STANDARD).event(AnalyticsEvent.PROMPT_SHOWN).show(this)
            IdCardStatus.NFC_DISABLED ->
                createDialog(ACTION_NONE).style(DialogStyle.STANDARD).event(AnalyticsEvent.PROMPT_SHOWN).show(this)
            IdCardStatus.UNSUPPORTED ->
                createDialog(ACTION_SECOND).style(DialogStyle.STANDARD).event(AnalyticsEvent.ALERT_SHOWN).show(this)
            // Ready or started requests need no dialog.
            IdCardStatus.READY, IdCardStatus.STARTED -> {}
        }
    }

    private fun cancelAndFinish() {
        // The result is set before finishing so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finishWith(navigationMode())
    }
}

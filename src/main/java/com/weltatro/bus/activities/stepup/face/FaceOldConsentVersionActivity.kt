/*
 * Hosts a face consent screen in a step-up flow. It gets a view model scoped to this activity,
 * shows a fragment container and registers itself as presenter on the fragment found there, so
 * that fragment's finish, cancel and confirm callbacks come back here. On creation the view model
 * is marked active only when the pending action's observed state equals AuthType.FACE. A
 * configuration change removes the fragment at once, rebuilds the layout and then re-attaches the
 * presenter to whatever fragment the tag lookup returns.
 */
package com.weltatro.bus.activities.stepup.face

import android.content.res.Configuration
import android.os.Bundle
import com.weltatro.bus.activities.stepup.StepUpNavigatingActivity
import com.weltatro.bus.fragments.stepup.face.FaceOldConsentVersionUiFragment
import app.ui.ActivityDecorator
import app.ui.CharDecoder
import app.ui.CodePointIterator
import app.ui.EventQueue
import app.ui.AppConfig5 as FaceOldConsentViewModel
import app.ui.AuthType
import app.ui.ConsentCallback as FragmentNavigation
import app.ui.KeySeed
import common.LayoutIds
import androidx.lifecycle.ViewModelProvider as ModelProvider
import androidx.annotation.Keep as ScreenEntry
import app.ui.AnalyticsEvent as ScreenEvent
import app.ui.StepViewModel2 as StepViewModel
import app.ui.StringCrypt
import app.ui.TagKeySeed

@ScreenEntry
class FaceOldConsentVersionActivity : StepUpNavigatingActivity(), FragmentNavigation {

    /**
     * Built on first access through createViewModel, so the provider lookup runs once per activity
     * instance.
     */
    private val model: FaceOldConsentViewModel by lazy { createViewModel(this) }

    fun viewModel(): FaceOldConsentViewModel = model

    fun fragmentInstance(): FaceOldConsentVersionUiFragment? {
        val instance = fragmentHost().findFragmentByTag(
            StringCrypt.decrypt("", (TagKeySeed.value() xor 0x44b9).toShort())
        )
        // Returns null both when no fragment has the tag and when the tagged fragment is of
        // another type, so callers use safe calls.
        return if (instance is FaceOldConsentVersionUiFragment) instance else null
    }

    override fun stepViewModel(): StepViewModel = viewModel()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The state is null when there is no pending action or it holds no value, and the view
        // model then stays inactive.
        val state = mrtdFlow.pendingAction?.observeState()?.value
        viewModel().setActive(state == AuthType.FACE)
        setContentView(LayoutIds.FRAGMENT_CONTAINER)
        fragmentInstance()?.setPresenter(this)
        setTitle(viewModel().title())
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
    }

    override fun onStart() {
        super.onStart()
        // The analytics key is posted only when isBusy2 reports false.
        if (!isBusy2()) {
            EventQueue.postKey(ScreenEvent.FACE_OLD_CONSENT, null)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfig(newConfig)

        // Drop the current fragment so it is recreated with the new configuration
        fragmentInstance()?.let {
            val host = fragmentHost()
            host.beginTransaction().remove(it).commit()
            // Running the removal now keeps the later tag lookup from returning the old fragment.
            host.executePendingTransactions()
        }

        super.onConfigurationChanged(newConfig)

        setContentView(LayoutIds.FRAGMENT_CONTAINER)
        ActivityDecorator.applyInsets(this)
        ActivityDecorator.ensureRenderer(this)
        fragmentInstance()?.setPresenter(this)
    }

    override fun onFinish() {
        // Result code 4 is set before finish so the caller receives it.
        setResult(4)
        finish()
    }

    override fun onCancel() {
        goToNextStep()
    }

    override fun onConfirm() {
        navigateNext()
    }

    companion object {
        @JvmField
        val TAG: String

        const val REQUEST_CODE = 8

        init {
            val seed = (KeySeed.value() xor 0x6cad).toShort()
            val step = (KeySeed.value() xor 0x5b22).toShort()
            val encoded = ""
            val codePoints = IntArray(encoded.length)
            val iterator = CodePointIterator(encoded)
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.nextCodePoint()
                val decoder = CharDecoder.of(codePoint)
                val value = decoder.decode(codePoint)
                // The modulo wraps the key index, so input longer than KEY reuses its entries from
                // the start.
                val key = StringCrypt.KEY[index % StringCrypt.KEY.size].toInt()
                // The offset depends on position: at index 2 it is seed + seed + 2 * step, which
                // is XORed with the key entry and then added to the decoded value.
                codePoints[index] = decoder.encode(((seed + seed + index * step) xor key.toInt()) + value)
                index++
            }
            // Only the first index entries are used, which is the number of code points read
            // rather than the char length the array was sized with.
            TAG = String(codePoints, 0, index)
        }

        @JvmStatic
        fun createViewModel(activity: FaceOldConsentVersionActivity): FaceOldConsentViewModel {
            // ViewModelProvider returns the same instance for this activity across configuration
            // changes.
            return ModelProvider(activity).get(FaceOldConsentViewModel::class.java)
        }
    }
}

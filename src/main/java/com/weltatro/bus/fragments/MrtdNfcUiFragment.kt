/*
 * Runs a screen whose text, button labels and view states come from MrtdNfcViewModel. onCreateView
 * inflates the binding, and onViewCreated fills the labels and subscribes to the view model's
 * LiveData streams, each with a LiveDataObserver3 tagged by its own integer and tied to the view
 * lifecycle. Button clicks go to MrtdNfcClickListener instances tagged 0 to 7, and the companion's
 * click handlers forward to the optional callback. The companion's setters, card animation and
 * step highlighting all go through the binding, so they work only between onCreateView and
 * onDestroyView. The view model's ready flag is set false when the view is built and when it is
 * torn down, and set true only through markReady.
 */
package com.weltatro.bus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weltatro.bus.R
import vh.ConstantF
import vh.CardReadCallback
import vh.CharCodec
import vh.MrtdNfcCallback
import vh.ListUtils
import vh.DelayedAction
import app.ui.CodePointIterator
import vh.MrtdNfcViewModel
import vh.LiveDataObserver3
import vh.TextAnimator
import vh.ChipReadResult
import vh.LogBuilder
import vh.IntState
import vh.ResultCode
import vh.MrtdNfcBinding
import app.ui.KeyTable
import vh.ErrorReporter
import vh.Keep
import vh.ChipSelectListener

/**
 * Each view-facing member reaches its views through the binding, which exists only while the
 * fragment's view does.
 */
@Keep
class MrtdNfcUiFragment : Fragment() {
    /**
     * Created on first access and scoped to this fragment, so the same view model is used again
     * when the view is rebuilt.
     */
    private val viewModel: MrtdNfcViewModel by lazy { ViewModelProvider(this)[MrtdNfcViewModel::class.java] }
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    var binding: MrtdNfcBinding? = null

    /**
     * Optional receiver of button actions; while it is null the click handlers do nothing.
     */
    var callback: MrtdNfcCallback? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val b get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here; the fragment manager does that with the
        // returned root.
        binding = MrtdNfcBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // Posting to the view queues the action until after the current layout pass, so it runs
        // each time the fragment resumes, not only the first time.
        requireView().post(DelayedAction(this, 9))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Static texts are set once per view; only the observed streams below change the screen
        // later.
        b.titleText.text = viewModel.titleText()
        b.subtitleText.text = viewModel.subtitleText()
        b.subtitleText.contentDescription = viewModel.subtitleDescription()
        b.footerText.text = viewModel.footerText()
        // Each observer gets this fragment plus a distinct integer tag, and every tag from 0 to 17
        // is used once. Because the owner is viewLifecycleOwner, updates stop when the view is
        // destroyed.
        viewModel.statusLiveData().observe(viewLifecycleOwner, LiveDataObserver3(this, 0))
        viewModel.errorLiveData().observe(viewLifecycleOwner, LiveDataObserver3(this, 10))
        viewModel.resultLiveData().observe(viewLifecycleOwner, LiveDataObserver3(this, 17))
        b.primaryButton.setText(viewModel.primaryLabel())
        b.secondaryButton.setText(viewModel.secondaryLabel())
        b.backButton.setText(viewModel.backLabel())
        b.retryButton.setText(viewModel.secondaryLabel())
        b.helpButton.setText(viewModel.helpLabel())
        b.cancelButton.setText(viewModel.cancelLabel())
        b.skipButton.setText(viewModel.skipLabel())
        b.doneButton.setText(viewModel.doneLabel())
        // Each listener carries its own tag, 1 to 7 here and 0 for the done button, so one
        // listener class serves all eight buttons.
        b.primaryButton.setOnClickListener(MrtdNfcClickListener(this, 1))
        b.secondaryButton.setOnClickListener(MrtdNfcClickListener(this, 2))
        b.backButton.setOnClickListener(MrtdNfcClickListener(this, 3))
        b.retryButton.setOnClickListener(MrtdNfcClickListener(this, 4))
        b.helpButton.setOnClickListener(MrtdNfcClickListener(this, 5))
        b.cancelButton.setOnClickListener(MrtdNfcClickListener(this, 6))
        b.skipButton.setOnClickListener(MrtdNfcClickListener(this, 7))
        b.doneButton.setOnClickListener(MrtdNfcClickListener(this, 0))
        viewModel.chipEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 1))
        viewModel.progressEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 2))
        viewModel.stepEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 3))
        viewModel.visibilityEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 4))
        viewModel.messageEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 5))
        viewModel.cardEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 6))
        viewModel.hintEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 7))
        viewModel.dialogEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 8))
        viewModel.toastEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 9))
        viewModel.imageEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 11))
        viewModel.animationEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 12))
        viewModel.errorEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 13))
        // The card view starts enabled with progress state 1, before any animation result arrives.
        b.cardView.setProgressState(IntState(1))
        b.cardView.setEnabledState(true)
        // The ready flag is cleared before readyEvents is observed, so a new view never starts out
        // marked ready; markReady sets it to true.
        viewModel.markViewReady(false)
        viewModel.readyEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 14))
        viewModel.finishEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 15))
        viewModel.closeEvents().observe(viewLifecycleOwner, LiveDataObserver3(this, 16))
    }

    /**
     * The ready flag is cleared first, so the view model does not treat a view that is being torn
     * down as ready.
     */
    override fun onDestroyView() {
        viewModel.markViewReady(false)
        // The card view is reset while the binding is still set; after the binding is cleared
        // below, b would throw.
        b.cardView.reset()
        super.onDestroyView()
        // Releasing the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive.
        binding = null
    }

    /**
     * These static entry points take the fragment as an argument, so they can be called without an
     * instance. Each dispatch method forwards unchanged to the setter or handler with the matching
     * name.
     */
    companion object {
        @JvmStatic
        fun dispatchSecondaryClick(fragment: MrtdNfcUiFragment, view: View?) {
            onSecondaryClick(fragment, view)
        }

        @JvmStatic
        fun dispatchSecondaryButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setSecondaryButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun onRetryClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onSecondary()
        }

        @JvmStatic
        fun dispatchIndicatorVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setIndicatorVisibility(fragment, visibility)
        }

        @JvmStatic
        fun dispatchSkipButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setSkipButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun dispatchProgressViewVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setProgressViewVisibility(fragment, visibility)
        }

        @JvmStatic
        fun dispatchDoneButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setDoneButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun onCancelClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onCancel()
        }

        @JvmStatic
        fun setStepsVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            // Every visibility setter in this object unboxes with !!, so passing null throws
            // NullPointerException instead of leaving the view unchanged.
            fragment.b.stepsView.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchStepRowHighlight(fragment: MrtdNfcUiFragment, step: Int?) {
            highlightStepRow(fragment, step)
        }

        @JvmStatic
        fun onSecondaryClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onSecondary()
        }

        /**
         * Only when the error is non-null does it build a label string and start a LogBuilder with
         * it and the error's message; in both cases it reports ResultCode.ERROR.
         */
        @JvmStatic
        fun reportError(error: Throwable?) {
            if (error != null) {
                // Decodes the encoded text one code point at a time.
                val seed = ConstantF.value()
                // The expression (a or b) and (a.inv() or b.inv()) equals a xor b, and 12512 is
                // 0x30e0, so mask is the seed xor 0x30e0, cut to 16 bits.
                val mask = ((seed or 0x30e0) and (seed.inv() or 12512.inv())).toShort()
                // step is also cut to 16 bits, and the later toInt and multiplication sign-extend
                // it.
                val step = (ConstantF.value() xor 0x4c1a).toShort()
                // The array is sized by UTF-16 length, which is never smaller than the number of
                // code points, so it always has room; only the first index entries are used later.
                val chars = IntArray("7\u0017".length)
                val iterator = CodePointIterator("7\u0017")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val decoded = codec.decode(codePoint)
                    val keys = KeyTable.KEYS
                    // The key index wraps modulo the table size, so any text length works with a
                    // table of any non-empty size.
                    val key = keys[index % keys.size].toInt()
                    // The carry loop adds without using +: with sum and carry both equal to mask,
                    // it ends with sum = 2 * mask. For mask 3 it goes 3,3 to 0,6 to 6,0.
                    var sum = mask.toInt()
                    var carry = mask.toInt()
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    // Offset grows with the position. For example, at index 2 with step 5 the
                    // offset is 10.
                    val offset = index * step
                    // (a and b) + (a or b) equals a + b, so shifted is 2 * mask + index * step.
                    val shifted = (sum and offset) + (sum or offset)
                    // Same xor identity as for mask: mixed is key xor shifted.
                    val mixed = (key or shifted) and (key.inv() or shifted.inv())
                    // The sum identity again: the stored code point is codec.encode(mixed +
                    // decoded).
                    chars[index] = codec.encode((mixed and decoded) + (mixed or decoded))
                    index++
                }
                // Only the filled part of the array becomes the string, counted in code points
                // rather than chars.
                LogBuilder.builder(String(chars, 0, index)).append(error.message)
            }
            // Runs even when error is null, so a call with no throwable still reports the failure
            // code.
            ErrorReporter.report(ResultCode.ERROR)
        }

        @JvmStatic
        fun dispatchMarkReady(fragment: MrtdNfcUiFragment) {
            markReady(fragment)
        }

        @JvmStatic
        fun dispatchProgressMessage(fragment: MrtdNfcUiFragment, text: String?) {
            setProgressMessage(fragment, text)
        }

        /**
         * This is the only place in this code that sets the ready flag to true.
         */
        @JvmStatic
        fun markReady(fragment: MrtdNfcUiFragment) {
            fragment.viewModel.markViewReady(true)
        }

        @JvmStatic
        fun dispatchAnimatedText(fragment: MrtdNfcUiFragment, text: String?) {
            animateText(fragment, text)
        }

        /**
         * Throws NullPointerException outside the view's lifetime, like every access to b.
         */
        @JvmStatic
        fun bindingOf(fragment: MrtdNfcUiFragment): MrtdNfcBinding {
            return fragment.b
        }

        @JvmStatic
        fun setProgressMessage(fragment: MrtdNfcUiFragment, text: String?) {
            fragment.b.progressMessage.text = text
        }

        @JvmStatic
        fun animateText(fragment: MrtdNfcUiFragment, text: String?) {
            // CardReadCallback is built around this fragment and passed with the text to the
            // shared TextAnimator instance for the animated text view.
            TextAnimator.INSTANCE.animateText(fragment.b.animatedText, text, CardReadCallback(fragment))
        }

        @JvmStatic
        fun dispatchCancelClick(fragment: MrtdNfcUiFragment, view: View?) {
            onCancelClick(fragment, view)
        }

        @JvmStatic
        fun onBackClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onBack()
        }

        @JvmStatic
        fun dispatchError(error: Throwable?) {
            reportError(error)
        }

        @JvmStatic
        fun setPrimaryButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            // The value is applied as given. The caller must pass an android.view.View constant
            // such as View.VISIBLE or View.GONE.
            fragment.b.primaryButton.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchCancelButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setCancelButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun setProgressMessageVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.progressMessage.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchPrimaryButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setPrimaryButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun dispatchAnimatedTextVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setAnimatedTextVisibility(fragment, visibility)
        }

        @JvmStatic
        fun dispatchBackClick(fragment: MrtdNfcUiFragment, view: View?) {
            onBackClick(fragment, view)
        }

        @JvmStatic
        fun dispatchStepsVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setStepsVisibility(fragment, visibility)
        }

        @JvmStatic
        fun dispatchRetryButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setRetryButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun setCancelButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.cancelButton.visibility = visibility!!
        }

        @JvmStatic
        fun setDoneButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.doneButton.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchSkipClick(fragment: MrtdNfcUiFragment, view: View?) {
            onSkipClick(fragment, view)
        }

        @JvmStatic
        fun dispatchProgressMessageVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setProgressMessageVisibility(fragment, visibility)
        }

        @JvmStatic
        fun setHelpButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.helpButton.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchPrimaryClick(fragment: MrtdNfcUiFragment, view: View?) {
            onPrimaryClick(fragment, view)
        }

        @JvmStatic
        fun setSkipButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.skipButton.visibility = visibility!!
        }

        @JvmStatic
        fun onHelpClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onHelp()
        }

        @JvmStatic
        fun setRetryButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.retryButton.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchDoneClick(fragment: MrtdNfcUiFragment, view: View?) {
            onDoneClick(fragment, view)
        }

        @JvmStatic
        fun onDoneClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onDone()
        }

        @JvmStatic
        fun showCardAnimation(fragment: MrtdNfcUiFragment, result: ChipReadResult?) {
            // Resetting first clears the previous animation state. With a null result the view
            // therefore stays reset, and its visibility is left unchanged.
            fragment.b.cardView.reset()
            if (result != null) {
                fragment.b.cardView.setAnimationSource(result.source())
                fragment.b.cardView.setFrameRange(result.startFrame(), result.endFrame())
                // -1 repeats without end, 0 plays once.
                fragment.b.cardView.setRepeatCount(if (result.isLooping()) -1 else 0)
                // A new ChipSelectListener that holds both the fragment and the result is added on
                // each call.
                fragment.b.cardView.addListener(ChipSelectListener(fragment, result))
                fragment.b.cardView.visibility = View.VISIBLE
                // Playing starts only after the source, frame range, repeat count, listener and
                // visibility are all set.
                fragment.b.cardView.play()
            }
        }

        @JvmStatic
        fun setIndicatorVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.indicatorView.visibility = visibility!!
        }

        @JvmStatic
        fun onSkipClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onSkip()
        }

        @JvmStatic
        fun dispatchRetryClick(fragment: MrtdNfcUiFragment, view: View?) {
            onRetryClick(fragment, view)
        }

        @JvmStatic
        fun setBackButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.backButton.visibility = visibility!!
        }

        @JvmStatic
        fun setProgressViewVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.progressView.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchCardViewVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setCardViewVisibility(fragment, visibility)
        }

        @JvmStatic
        fun setCardViewVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.cardView.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchHelpButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setHelpButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun setAnimatedTextVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.animatedText.visibility = visibility!!
        }

        @JvmStatic
        fun setSecondaryButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            fragment.b.secondaryButton.visibility = visibility!!
        }

        @JvmStatic
        fun dispatchBackButtonVisibility(fragment: MrtdNfcUiFragment, visibility: Int?) {
            setBackButtonVisibility(fragment, visibility)
        }

        @JvmStatic
        fun onPrimaryClick(fragment: MrtdNfcUiFragment, view: View?) {
            fragment.callback?.onPrimary()
        }

        @JvmStatic
        fun dispatchCardAnimation(fragment: MrtdNfcUiFragment, result: ChipReadResult?) {
            showCardAnimation(fragment, result)
        }

        @JvmStatic
        fun dispatchHelpClick(fragment: MrtdNfcUiFragment, view: View?) {
            onHelpClick(fragment, view)
        }

        /**
         * Highlights one of the three step rows and clears the background of the others. For step
         * 2, the second row is highlighted and the first and third are cleared. For step 0 or
         * below, all three are cleared. For step 4 or higher, removeAt throws
         * IndexOutOfBoundsException, and a null step throws NullPointerException.
         */
        @JvmStatic
        fun highlightStepRow(fragment: MrtdNfcUiFragment, step: Int?) {
            // The list must be mutable because removeAt takes the highlighted row out of it below.
            val rows: MutableList<TableRow> = ListUtils.toMutableList(
                arrayOf(fragment.b.firstStepRow, fragment.b.secondStepRow, fragment.b.thirdStepRow)
            )
            // Steps count from 1; the highlighted row is taken out so only the others are cleared.
            if (step!! > 0) {
                // Row order in the list is first, second, third, so step n maps to index n - 1.
                // The color is read from the fragment's resources with no theme.
                rows.removeAt(step - 1)
                    .setBackgroundColor(fragment.resources.getColor(R.color.text_highlight_color, null))
            }
            // Clearing the background on every row that is not highlighted removes any highlight
            // left from an earlier step.
            for (row in rows) {
                row.background = null
            }
        }
    }
}

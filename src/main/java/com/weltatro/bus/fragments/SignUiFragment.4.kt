/*
 * Drives the signing screen of an order. A single dispatch method routes an integer code to one UI
 * task: wiring the ID spinner, the security-code field and the grid presenter; showing or hiding
 * the label and info views; refreshing the spinner from a session; or returning a value. Many
 * branches read the order state from bannerDataSource and pick texts or presenter steps by the
 * order's detail type, 1, 2 or 3. The lateinit fields set by branches 174, 175, 203, 216 and 220
 * must be assigned before any branch that reads them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.weltatro.bus.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import com.weltatro.bus.activities.SignActivity
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import vh.ActivationListener
import vh.BannerDataSource
import vh.BisaSession
import vh.ChangeObserver
import vh.CharCodec
import app.ui.CodePointIterator
import vh.ColorCompat
import vh.Constants
import vh.DimensionUtils
import app.ui.FallbackSeed
import vh.ItemSelectListener
import vh.Keep
import app.ui.KeyDecoder
import app.ui.KeyTable
import vh.KeyboardController
import app.ui.LabelSeed
import vh.LazyFactory
import app.ui.MaskDecoder
import app.ui.PairDecoder
import app.ui.PrimarySeed
import vh.PromptSeed
import vh.RadixHelper
import app.ui.ServiceSeed
import app.ui.ShiftDecoder
import vh.SignController
import vh.SignDataHolder
import vh.SignPresenter
import vh.SignStateListener
import vh.SignStep
import vh.SignUiViewModel
import vh.SpinnerSeed
import vh.SpinnerSelectListener
import vh.TextFormatter
import vh.TextUtil
import app.ui.TitleSeed
import app.ui.XorDecoder

@Keep
class SignUiFragment : Fragment(), ActivationListener {
    lateinit var presenter: SignPresenter
    lateinit var signActivity: SignActivity
    lateinit var spinner: BisaSpinner
    lateinit var inputField: EditText
    lateinit var infoContainer: View
    lateinit var labelView: View
    lateinit var adapter: KeyboardController
    /**
     * Holds the last non-null value passed to branch 172 and stays null until then.
     */
    var flag: Boolean? = null
    lateinit var gridView: GridView
    lateinit var controller: SignController
    /**
     * Read in branch 172: while it is null, a prepaid order keeps labelView hidden even when
     * showing is requested.
     */
    var restoredFlag: Boolean? = null
    /**
     * Created in branch 203, and branch 178 does nothing at all while it is still null.
     */
    var spinnerAdapter: SignDataHolder? = null
    lateinit var drawer: BisaSlidingDrawer
    lateinit var singleEntryView: View
    lateinit var banner: OrderTypeBanner
    lateinit var button: Button
    lateinit var bannerDataSource: BannerDataSource
    /**
     * The value -1 means nothing is selected, and in that case branch 178 passes data that does
     * not hold exactly one entry to handleResult.
     */
    var selectedIndex: Int = -1
    /**
     * Set through branch 173, and it chooses which text branch 172 puts on the button.
     */
    var step: SignStep = SignStep.NONE
    /**
     * Branch 200 returns this value cast to SignUiViewModel, and the factory gets a
     * SignStateListener bound to this fragment.
     */
    val lazyViewModel = LazyFactory.create(SignStateListener(this))

    /**
     * Selects a branch by i modulo a divisor built from a literal xor Constants.value(), and
     * Kotlin's % keeps the sign of i. Arguments are read from os by position with unchecked casts,
     * so a wrong type throws ClassCastException. Only branches 177, 194 and 200 set o, so every
     * other branch and any unmatched code return null.
     */
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        var o: Any? = null
        when (i % (0xe15c9796.toInt() xor Constants.value())) {
            172 -> {
                // A null argument returns null and leaves flag unchanged, but a non-Boolean
                // argument still makes the cast throw.
                val b = os[0] as Boolean? ?: return o
                flag = b
                val prepaid = bannerDataSource.getOrderState()?.getDetails()?.isPrepaid() == true
                // a prepaid order keeps the label hidden until a flag has been restored
                val online = !(prepaid && restoredFlag == null)
                // Example: for a prepaid order with restoredFlag null, online is false, so even b
                // = true goes to the else branch and hides labelView.
                if (b && online) {
                    labelView.visibility = View.VISIBLE
                    val detailType: Int? = bannerDataSource.getOrderState()?.getDetails()?.getType()
                    // status starts with this default text. Type 1 always replaces it, types 2 and
                    // 3 replace it only on the FIRST or SECOND step, and any other type, null
                    // included, sets it to null.
                    var status: String? = ShiftDecoder.decodeWithKeys("",
                            (PrimarySeed.value() xor 0x12e7).toShort(), (PrimarySeed.value() xor 0x20aa).toShort())
                    val mask = (LabelSeed.value() xor 0x3a57).toShort()
                    // Builds secondStepStatus by lowering each code point by 3 * mask + its
                    // position; for example, with mask 2 the third code point drops by 8. The
                    // array is sized to the source's char length, and that length is never smaller
                    // than its code-point count.
                    val chars = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var count = 0
                    while (iterator.hasNext()) {
                        val codePoint = iterator.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        chars[count] = codec.fromValue(codec.toValue(codePoint) - (3 * mask + count))
                        count++
                    }
                    val secondStepStatus = String(chars, 0, count)
                    when (detailType) {
                        1 -> {
                            status = when (step) {
                                SignStep.FIRST -> XorDecoder.decode("", (TitleSeed.value() xor 0x6829.inv()).toShort())
                                SignStep.SECOND -> secondStepStatus
                                else -> MaskDecoder.decode("", (FallbackSeed.value() xor 0xcf).toShort())
                            }
                        }
                        2 -> {
                            when (step) {
                                SignStep.FIRST -> status = PairDecoder.decode("",
                                        (PromptSeed.value() xor 0x1fb9).toShort(), (PromptSeed.value() xor 0x3a52).toShort())
                                SignStep.SECOND -> status = secondStepStatus
                                else -> {}
                            }
                        }
                        3 -> {
                            when (step) {
                                SignStep.FIRST -> status = ShiftDecoder.decodeWithKey("", (PrimarySeed.value() xor 0x523f).toShort())
                                SignStep.SECOND -> status = secondStepStatus
                                else -> {}
                            }
                        }
                        else -> status = null
                    }
                    // A null status leaves the button's current text in place.
                    if (status != null) {
                        button.setText(TextFormatter.format(status))
                    }
                    // Runs whether or not the button text changed.
                    refreshLabels()
                } else {
                    // Stops any animation on labelView before making it INVISIBLE, which keeps its
                    // layout space unlike GONE.
                    labelView.clearAnimation()
                    labelView.visibility = View.INVISIBLE
                }
            }
            // Branches 173 to 175 store their single argument, and 174 and 175 are where the
            // controller and adapter fields get assigned in this file.
            173 -> { step = os[0] as SignStep
            }
            174 -> { controller = os[0] as SignController
            }
            175 -> { adapter = os[0] as KeyboardController
            }
            // Same pattern as branch 172's else branch: the animation is cleared only on the
            // hiding path.
            176 -> { val b = os[0] as Boolean
                val visibility: Int
                if (b) {
                    visibility = View.VISIBLE
                } else {
                    infoContainer.clearAnimation()
                    visibility = View.INVISIBLE
                }
                infoContainer.visibility = visibility
            }
            // Because of &&, canExpand is called only when the drawer is open.
            177 -> { o = drawer.isOpen() && canExpand() }
            178 -> { val data = os[0] as BisaSession?
                val dataAdapter = spinnerAdapter
                if (dataAdapter != null) {
                    val dropdown = spinner
                    // Locks the holder so that the update, the notify and the visibility changes
                    // form one step for any other code that locks the same holder.
                    synchronized(dataAdapter) {
                        dataAdapter.update(data)
                        dataAdapter.notifyDataSetChanged()
                        // A null session counts as zero entries.
                        val size = data?.count() ?: 0
                        // size 0 gives spinner GONE and single entry INVISIBLE, size 1 gives
                        // spinner GONE and single entry VISIBLE, and size 2 or more gives spinner
                        // VISIBLE and single entry GONE.
                        dropdown.visibility = if (size > 1) View.VISIBLE else View.GONE
                        val visibility = when (size) {
                            0 -> View.INVISIBLE
                            1 -> View.VISIBLE
                            else -> View.GONE
                        }
                        singleEntryView.visibility = visibility
                        // With one entry, its text goes on the label. If it equals
                        // bannerDataSource's current entry it is only refreshed, otherwise it
                        // becomes the selection.
                        if (size == 1) {
                            val localEntry = bannerDataSource.getCurrentEntry()
                            val remoteEntry = data?.getEntry(0)
                            val label = singleEntryView.findViewById<View>(R.id.label) as TextView
                            label.text = remoteEntry!!.getText()
                            if (localEntry != null && localEntry == remoteEntry) {
                                remoteEntry.refresh()
                            } else {
                                selectionModel().setEntry(remoteEntry)
                            }
                        } else if (-1 == selectedIndex && data != null) {
                            handleResult(data)
                        }
                    }
                }
            }
            179 -> {
                // The title and label are set only when an order state exists.
                val state = bannerDataSource.getOrderState()
                if (state != null) {
                    showOrderTitle(state.getDetails().getTitle())
                    banner.setLabel(state.getDetails().getLabel())
                }
                var prepaid = false
                if (state != null) {
                    val details = state.getDetails()
                    if (details != null && details.isPrepaid()) {
                        prepaid = true
                    }
                }
                // A null state or null details counts as not prepaid, so the banner is forced
                // visible whenever sessionModel reports offline for such an order.
                if (!prepaid && !sessionModel().isOnline()) {
                    setBannerVisible(true)
                }
                // Runs in every case, even with no order state.
                banner.setState(getUiState().getStatus())
            }
            194 -> { val ctx = os[0] as Context
                // Masking with 0xFFFFFF drops the alpha byte, so 0x80123456 becomes 0x123456. The
                // result is converted with the radix from RadixHelper and padded on the left to
                // six characters.
                val color = ColorCompat.getColor(ctx, os[1] as Int)
                o = TextUtil.padLeft(Integer.toString(color and 0xFFFFFF, RadixHelper.radix(16)), 6)
            }
            // Forces the lazy value, and the cast throws if the factory produced some other type.
            200 -> { o = lazyViewModel.value as SignUiViewModel }
            203 -> {
                // Creates spinnerAdapter, so branch 178 does nothing before this runs. It also
                // sets a prompt by order type and attaches both listeners.
                spinner = signActivity.findViewById(R.id.AuthSignIdSpinner)
                spinnerAdapter = SignDataHolder(signActivity, 0)
                spinner.adapter = spinnerAdapter
                val orderType: Int? = bannerDataSource.getOrderState()?.getDetails()?.getType()
                val hintText: String? = when (orderType) {
                    1 -> {
                        // Type 1 lowers each code point by (index * stride + base) xor a KeyTable
                        // key that repeats every KeyTable.KEYS.size positions. For example, at
                        // index 1 with stride 5 and base 3 the value before the xor is 8.
                        val base = (PromptSeed.value() xor 0x1d).toShort()
                        val stride = (PromptSeed.value() xor 0x7780).toShort()
                        val chars = IntArray("".length)
                        val iterator = CodePointIterator("")
                        var index = 0
                        while (iterator.hasNext()) {
                            val codePoint = iterator.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                            val shift = index * stride + base
                            chars[index] = codec.fromValue(codec.toValue(codePoint) - (shift xor key.toInt()))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    2 -> {
                        // Type 2 raises each code point by 3 * base + index, the opposite
                        // direction to the other loops.
                        val base = (PromptSeed.value() xor 0x503a).toShort()
                        val chars = IntArray("".length)
                        val iterator = CodePointIterator("")
                        var index = 0
                        while (iterator.hasNext()) {
                            val codePoint = iterator.nextCodePoint()
                            val codec = CharCodec.forCodePoint(codePoint)
                            chars[index] = codec.fromValue(3 * base + index + codec.toValue(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    3 -> PairDecoder.decodeAlternate("",
                            (SpinnerSeed.value() xor 0xa57).toShort(), (SpinnerSeed.value() xor 0x1c5).toShort())
                    else -> null
                }
                // Types other than 1 to 3 give null, so the spinner keeps its existing prompt.
                if (hintText != null) {
                    spinner.setPrompt(TextFormatter.format(hintText))
                }
                spinner.setSpinnerListener(SpinnerSelectListener(this))
                spinner.onItemSelectedListener = ItemSelectListener(this)
            }
            216 -> {
                // The presenter is also the grid's adapter. Order types 1, 2 and 3 set steps 2, 3
                // and 6, and any other type leaves the step as constructed.
                presenter = SignPresenter(signActivity, this, sessionModel().getComponent())
                gridView.adapter = presenter
                when (bannerDataSource.getOrderState()?.getDetails()?.getType()) {
                    1 -> {
                        presenter.setStep(2)
                    }
                    2 -> {
                        presenter.setStep(3)
                    }
                    3 -> {
                        presenter.setStep(6)
                    }
                }
            }
            // getViewLifecycleOwner throws while the fragment has no view, so this branch needs a
            // created view. The tags 0 and 1 let one ChangeObserver class tell the errors stream
            // from the loading stream.
            217 -> { getUiState().getErrors().observe(getViewLifecycleOwner(), ChangeObserver(this, 0))
                getUiState().getLoading().observe(getViewLifecycleOwner(), ChangeObserver(this, 1)) }
            220 -> {
                // The field is made display-only: with keyListener null, no cursor and no long
                // click, typed input is blocked, and the soft keyboard is hidden at the end.
                inputField = signActivity.findViewById(R.id.SecurityCodeEditText)
                inputField.setOnClickListener(ClickHandler(this, 0))
                inputField.isCursorVisible = false
                inputField.isLongClickable = false
                inputField.requestFocus()
                inputField.textSize = DimensionUtils.dp(signActivity, DimensionUtils.SMALL)
                val offset = (PromptSeed.value() xor 0x2be8).toShort()
                val shift = (PromptSeed.value() xor 0x472).toShort()
                val chars = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val codePoint = iterator.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    // Each code point is lowered by offset + index and then raised by shift.
                    chars[index] = codec.fromValue(codec.toValue(codePoint) - (offset + index) + shift)
                    index++
                }
                inputField.hint = TextFormatter.format(String(chars, 0, index))
                inputField.keyListener = null
                // The service name comes from KeyDecoder, and flag 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS.
                val im = signActivity.getSystemService(
                        KeyDecoder.decode("", (ServiceSeed.value() xor 0xffffbe83.toInt()).toShort())) as InputMethodManager
                im.hideSoftInputFromWindow(inputField.windowToken, 2)
            }
            else -> return null
        }
        return o
    }
}

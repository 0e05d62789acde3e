package com.weltatro.bus.fragments.authsign

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.ZoomLayout
import com.weltatro.cava.orderdetails.MultiTransaction
import app.ui.Account
import app.ui.ApplicationViewModelFactory
import app.ui.CharDecoder
import app.ui.CompatKt
import app.ui.EventQueueKt
import app.ui.FragmentLifecycle
import app.ui.ItemArrayAdapter
import app.ui.KeyProvider
import app.ui.KeyProvider2
import app.ui.KeyTable
import app.ui.Logger2
import app.ui.Marker25
import app.ui.NumpadAdapter
import app.ui.Objects2
import app.ui.OrderDetailsViewModel
import app.ui.SeedSource2
import app.ui.SignAction
import app.ui.SignDocument
import app.ui.SignScrollRunnable
import app.ui.SignUiCallback2
import app.ui.SignUiEvent
import app.ui.StateMachine2
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.StringDecoder2
import app.ui.TransactionRenderer
import app.ui.Unit2
import app.ui.ViewExtensionsKt
import app.ui._u1ac9u1ad5u1acb
import app.ui.u865u870u1acf
import app.ui.u86au867u1ace

@Marker25
class SignUiFragment : Fragment(), StateMachine2, FragmentLifecycle {

    @JvmField var webView: BisaWebView? = null
    @JvmField var adapter: NumpadAdapter? = null
    lateinit var inputField: EditText
    @JvmField var spinner: BisaSpinner? = null
    @JvmField var gridView: GridView? = null
    lateinit var signButton: Button
    @JvmField var itemAdapter: ItemArrayAdapter? = null
    @JvmField var document: SignDocument? = null
    @JvmField var contentView: View? = null
    lateinit var drawer: BisaSlidingDrawer
    @JvmField var footerView: View? = null
    @JvmField var sessionState: SignUiCallback2? = null
    @JvmField var isSigningFlag: Boolean? = null
    @JvmField var zoomLayout: ZoomLayout? = null
    @JvmField var isFinishedFlag: Boolean? = null
    lateinit var presenter: Account
    @JvmField var selectedIndex: Int = -1
    @JvmField val handler: Handler = Handler()
    lateinit var delayedAction: Runnable

    private fun createTransactionView(fragment: SignUiFragment, transaction: MultiTransaction, composer: u865u870u1acf, intValue: Int): Unit2 {
        // Decoded at runtime against the key table
        val key = (KeyProvider.value() xor 0x17e8).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            val decoded = decoder.decode(codePoint)
            val mask = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            codes[index] = decoder.encode(((2 * key + index) xor mask) + decoded)
            index++
        }
        Logger2.log(composer, String(codes, 0, index))

        if (composer.`ࡱ᫄᫃`((intValue and 3) != 2, intValue and 1)) {
            if (Logger2.isTracing()) {
                val traceKey = (KeyProvider.value() xor 0x37c8).toShort()
                val traceKey2 = (KeyProvider.value() xor 0x54b8).toShort()
                Logger2.traceStart(-221171335, intValue, -1, StringDecoder2.decode("", traceKey, traceKey2))
            }

            val isPending = fragment.getSignSession().isPending()

            val value = fragment.getSignSession().title()

            val value1 = fragment.getSignSession().text()

            Logger2.update(composer, -2092244918, StringDecoder.decode("", (KeyProvider2.value() xor -0x7acf).toShort()))

            val changed = composer.`ࡣࡥ᫗`(fragment)

            var value3: Any? = composer.`ࡪ᫃ᫎ`()

            if (changed || value3 === u865u870u1acf.`_᫊`.`ࡢᫀ᫊`()) {
                value3 = SeedSource2(fragment, 2)
                composer.`_᫃᫉_3`(value3)
            }

            val onAction = value3 as u86au867u1ace

            Logger2.endGroup(composer)

            TransactionRenderer.render(isPending, transaction, value, value1, onAction, composer, 0, 0)

            if (Logger2.isTracing()) {
                Logger2.traceEnd()
            }
        } else {
            composer.`_᫊᫗᫃`()
        }

        return Unit2
    }

    private fun setSpinnerState(fragment: SignUiFragment, isSpinnerVisible: Boolean): Unit2 {
        if (!Objects2.areEqual(fragment.isSigningFlag, true)) {
            fragment.isSigningFlag = isSpinnerVisible
            fragment.refresh(fragment.isFinishedFlag)
        }
        return Unit2
    }

    private fun setInputText(fragment: SignUiFragment, text: String): Unit2 {
        val field = fragment.inputField
        ViewExtensionsKt.setTextIfChanged(field, text)
        return Unit2
    }

    private fun forwardSignUiEvent(fragment: SignUiFragment, event: SignUiEvent): Unit2 {
        fragment.onSignUiEvent(event)
        return Unit2
    }

    private fun updateInputCursor(fragment: SignUiFragment, view: View) {
        val field = fragment.inputField
        if (CompatKt.areSame(view, field) && view.isAccessibilityFocused) {
            fragment.drawer.hide()
        }
    }

    private fun adjustInputPadding(fragment: SignUiFragment) {
        val paddingBottom = fragment.inputField.paddingBottom
        val paddingTop = fragment.inputField.paddingTop
        val paddingLeft = fragment.inputField.paddingLeft
        val paddingRight = fragment.inputField.paddingRight
        fragment.inputField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        fragment.inputField.isCursorVisible = true

        val signText = fragment.getSignSession().signText.value as CharSequence?

        if (signText == null || signText.length == 0) {
            fragment.getSignPresenter().onEmptyInput()
        }
    }

    private fun resetInputHeight(fragment: SignUiFragment) {
        val measuredHeight = fragment.inputField.height
        val paddingBottom = fragment.inputField.paddingBottom
        val paddingTop = fragment.inputField.paddingTop
        val paddingLeft = fragment.inputField.paddingLeft
        val paddingRight = fragment.inputField.paddingRight
        fragment.inputField.setHeight(measuredHeight)
        fragment.inputField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        fragment.inputField.isCursorVisible = false
    }

    private fun onWebViewOverScrolled(fragment: SignUiFragment, scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean): Unit2 {
        if (clampedY && scrollY > 0) {
            if (!Objects2.areEqual(fragment.isSigningFlag, true)) {
                fragment.isSigningFlag = true
                fragment.showProgress()
            }
        }
        return Unit2
    }

    private fun onSlidingDrawerChanged(fragment: SignUiFragment, slidingDrawer: View) {
        val isHalf = fragment.drawer.isOpened()

        if (isHalf) fragment.drawer.hide()
    }

    private fun collapseDrawer(fragment: SignUiFragment, view: View) {
        val isHalf = fragment.drawer.isOpened()

        if (isHalf) fragment.drawer.hide()
    }

    private fun onScrollChanged(
        fragment: SignUiFragment,
        scrollView: ScrollView,
        textView: TextView,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val button = fragment.signButton
        OneShotPreDrawListener.add(button, SignScrollRunnable(button, scrollView, textView, fragment));
    }

    private fun checkScrollEnd(textView: TextView?, scrollView: ScrollView, fragment: SignUiFragment) {
        var value: Int
        if (textView != null) {
            value = textView.getBottom()
        } else {
            value = 0
        }
        if (scrollView.isAttachedToWindow()) {
            if (value <= scrollView.getHeight() + scrollView.getScrollY()) {
                fragment.isSigningFlag = true
                fragment.showProgress()
            }
        }
    }

    private fun onViewEnabledChanged(fragment: SignUiFragment, view: View?) {
        if (view != null && view.isEnabled()) {
            if (!Objects2.areEqual(fragment.isSigningFlag, false)) {
                fragment.getDocument().hideProgress()
            } else {
                fragment.getDocument().showProgressBar()
                val zoom: View? = fragment.zoomLayout
                if (zoom == null || zoom.visibility != View.VISIBLE) {
                    fragment.updateBanner()
                }
            }
        }
    }

    private fun onClose(fragment: SignUiFragment, view: View?): Unit2 {
        EventQueueKt.post(SignAction.CLOSE, fragment.presenter)
        return Unit2
    }

    private fun getSignViewModel(fragment: SignUiFragment): OrderDetailsViewModel {
        return _u1ac9u1ad5u1acb(fragment.requireActivity(), ApplicationViewModelFactory()).`_᫕᫃᫁`(OrderDetailsViewModel::class.java)
    }

    companion object {
        const val DELAY_MS = 500L
    }
}

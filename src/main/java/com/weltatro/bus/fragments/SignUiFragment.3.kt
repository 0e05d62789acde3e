/*
 * Builds the signing screen inside a SignActivity from the order state held by the application's
 * data source. initViews chooses between the keypad and the acknowledgement button by order type,
 * wires the views and hands the rest to setup helpers. saveState and restoreState carry the
 * spinner position, the drawer's open state and savedIndex across recreation. Activation callbacks
 * send local and remote events to actionHandler, and local ones go through only while the view
 * model's state is active. onAttach must run before initViews because it sets signActivity and
 * dataSource, and onDestroy cancels the delayed action and tears down the web view.
 */
package com.weltatro.bus.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView

import androidx.fragment.app.Fragment

import com.weltatro.bus.R
import com.weltatro.bus.activities.SignActivity
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import com.weltatro.bus.application.BankIDApplication

import vh.ActivationEvent
import vh.ActivationListener
import vh.ActivityUtil
import vh.BannerDataSource
import vh.CharCodec
import app.ui.CodePointIterator
import vh.ConstantH
import vh.ConstantI
import vh.DelayedAction2
import vh.ErrorDecoder
import vh.ExtraKeyResolver
import vh.FocusPolicy
import vh.Initializer
import vh.Keep
import app.ui.KeyTable
import vh.KeyboardController
import vh.SignController
import vh.SpinnerState
import app.ui.StringDecoder
import vh.StringDecoder2

@Keep
class SignUiFragment : Fragment(), ActivationListener {

    lateinit var signActivity: SignActivity
    lateinit var spinner: BisaSpinner
    @JvmField var inputField: EditText? = null
    @JvmField var keypadDrawerContainer: View? = null
    @JvmField var acknowledgementContainer: View? = null
    lateinit var adapter: KeyboardController
    @JvmField var stateFlag: Boolean? = null
    @JvmField var gridView: GridView? = null
    lateinit var controller: SignController
    lateinit var keypadDrawer: BisaSlidingDrawer
    @JvmField var authSignIdView: View? = null
    @JvmField var webView: BisaWebView? = null
    lateinit var banner: OrderTypeBanner
    lateinit var acknowledgementButton: Button
    lateinit var dataSource: BannerDataSource
    /**
     * Stays -1 until restoreState copies in a saved value.
     */
    @JvmField var savedIndex = -1
    /**
     * Bound to the main looper so delayedAction runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val delayedAction: Runnable = DelayedAction2(this, 1)

    /**
     * Unlocking after closing lets a later openKeypad(true) lock the drawer again instead of
     * returning early.
     */
    fun closeKeypad() {
        keypadDrawer.close()
        keypadDrawer.unlock()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any host other than a
        // SignActivity.
        signActivity = context as SignActivity
        dataSource = (signActivity.application as BankIDApplication).dataSource()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending delayedAction so it cannot run after the fragment is destroyed.
        handler.removeCallbacks(delayedAction)
        webView?.let { webView ->
            webView.loadUrl(ExtraKeyResolver.resolveExtra("", (ConstantI.value() xor 0x4607).toShort()))
            webView.removeAllViews()
            webView.destroy()
        }
        webView = null
    }

    fun saveState(): SpinnerState {
        val selectedItemPosition = spinner.selectedItemPosition
        return SpinnerState(selectedItemPosition, keypadDrawer.isOpened(), savedIndex)
    }

    fun initViews() {
        Initializer.initialize()
        ErrorDecoder.verify()
        // When orderState is null, no branch below runs, the label stays null and the banner is
        // left unset.
        val orderState = dataSource.orderState()
        val mode = orderState?.item()?.mode()
        // For example, type 1 with requiresInput true shows the acknowledgement when mode is 2 and
        // the keypad otherwise; with requiresInput false it shows neither.
        if (orderState?.item()?.orderType() == 1) {
            signActivity.findViewById<View>(R.id.bannerScrollViewSeparator).visibility = View.VISIBLE
            if (orderState?.item()?.requiresInput() == true) {
                if (mode != 2) {
                    showKeypad()
                } else {
                    showAcknowledgement()
                }
            }
        } else if (orderState?.item()?.orderType() == 2) {
            showAcknowledgement()
        } else if (orderState?.item()?.orderType() == 3) {
            showAcknowledgement()
        }

        gridView = signActivity.findViewById<GridView>(R.id.ButtonGrid)
        keypadDrawerContainer = signActivity.findViewById<View>(R.id.KeypadDrawerContainer)
        acknowledgementContainer = signActivity.findViewById<View>(R.id.AcknowledgementButtonContainer)
        acknowledgementButton = signActivity.findViewById<View>(R.id.AcknowledgementButton) as Button

        // Button label depends on the order type; other types keep the layout's text
        val label: String? = when (orderState?.item()?.orderType()) {
            1 -> {
                // Each code point is shifted down by a table entry xor (key + index), and the
                // table is cycled with index % size, so index 5 with a four-entry table uses
                // KEYS[1].
                val key = (ConstantH.value() xor 0x1b0b).toShort()
                val codes = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasNext()) {
                    val code = iterator.next()
                    val codec = CharCodec.of(code)
                    val keys = KeyTable.KEYS
                    codes[index] = codec.encode(codec.decode(code) - (keys[index % keys.size].toInt() xor (key + index)))
                    index++
                }
                // Only the first index entries of codes become the string.
                String(codes, 0, index)
            }
            2, 3 -> StringDecoder.decode(
                "",
                (ConstantI.value() xor 0x2523).toShort(),
                (ConstantI.value() xor 0x204b).toShort()
            )
            else -> null
        }
        // Null only for order types other than 1 to 3 or a missing order, which leaves the
        // layout's text.
        if (label != null) {
            acknowledgementButton.text = StringDecoder2.format(label)
        }
        acknowledgementButton.setOnClickListener(ClickAction(this, 3))
        setupGrid()
        authSignIdView = signActivity.findViewById<View>(R.id.AuthSignIdSingleId)
        setupAuthSignId()
        banner = signActivity.findViewById<OrderTypeBanner>(R.id.OrderTypeBanner)
        // The banner is filled only when an order item exists.
        orderState?.item()?.let { item ->
            banner.setMode(item.orderType())
            banner.setTitle(item.title())
            banner.setDescription(item.description())
            banner.setDetails(item.details())
        }
        setupSpinner()
        setupWebView()
        setupDrawer()
        // These activity-wide calls come last, after every view has been found and set up.
        ActivityUtil.apply(signActivity, FocusPolicy.MODE)
        ActivityUtil.setup(signActivity)
        ActivityUtil.register(signActivity)
    }

    /**
     * If the drawer is already locked and lock is true, it returns without reopening; with lock
     * false the drawer is always opened and its lock is left as it is.
     */
    fun openKeypad(lock: Boolean) {
        if (isKeypadLocked() && lock) {
            return
        }
        keypadDrawer.open()
        if (lock) {
            keypadDrawer.lock()
        }
    }

    /**
     * A null state changes nothing; savedIndex is restored first, and a closed saved drawer is not
     * actively closed here.
     */
    fun restoreState(state: SpinnerState?) {
        if (state != null) {
            savedIndex = state.savedIndex()
            if (state.isDrawerOpen()) {
                keypadDrawer.open()
            }
            spinner.setSelection(state.position())
        }
    }

    override fun onActivationStarted(event: ActivationEvent) {
        // A local event is dropped unless the state value is non-null and active, and the return
        // stops it from also being checked as remote.
        if (event.isLocal()) {
            val value = viewModel().state().value
            if (value != null && value.isActive()) {
                actionHandler().startLocal(event)
            }
            return
        }
        if (event.isRemote()) {
            actionHandler().startRemote(event)
        }
    }

    override fun onActivationStopped(event: ActivationEvent) {
        if (event.isLocal()) {
            val value = viewModel().state().value
            if (value != null && value.isActive()) {
                actionHandler().stopLocal(event)
            }
            return
        }
        if (event.isRemote()) {
            actionHandler().stopRemote(event)
        }
    }

    /**
     * Reset is forwarded without any check on the event type or state.
     */
    override fun onActivationReset() {
        actionHandler().reset()
    }

    override fun onActivationFailed(event: ActivationEvent) {
        // Checked in order remote, local, external; an external failure acts only while a pending
        // order exists.
        if (event.isRemote()) {
            actionHandler().failRemote(event)
            return
        }
        if (event.isLocal()) {
            actionHandler().failLocal(event)
            return
        }
        if (event.isExternal()) {
            if (dataSource.pendingOrder() != null) {
                actionHandler().failPending()
            }
        }
    }
}

/*
 * Declares a fragment that keeps its widget, adapter, state-machine and flag references in
 * lateinit fields, and exposes its behaviour through static companion entry points and private
 * instance methods. A companion entry point takes the fragment as its first argument. It passes
 * the fragment, the remaining arguments and a fixed integer code to dispatchStatic, then casts the
 * result to its declared return type. The private methods go through dispatch instead and omit the
 * fragment, since they run on this instance. accessStateMachine is the only member that reads a
 * field directly, so stateMachine must be assigned before it is called.
 */
package com.weltatro.bus.fragments.authsign

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.ContainerCallbacks
import app.ui.FlagSet2
import app.ui.FlowFactory6
import app.ui.FragmentActionInvoker
import app.ui.FragmentLifecycle
import app.ui.ItemArrayAdapter
import app.ui.Marker4
import app.ui.NativeHandle
import app.ui.OrderDetailsViewModel
import ui.Outcome
import app.ui.SignCallback
import ui.SignEvent
import app.ui.StateMachine2
import ui.StateStream
import app.ui.ValueHolder20
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import com.weltatro.cava.orderdetails.MultiTransaction

// Every member forwards its work to the shared dispatchers, dispatch and dispatchStatic,
// keyed by a numeric operation code.
@Marker4
class SignUiFragment : Fragment(), ContainerCallbacks, FragmentLifecycle {

    /**
     * Reading any of these lateinit references before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spinner: BisaSpinner
    lateinit var gridView: GridView
    lateinit var banner: OrderTypeBanner
    lateinit var button: Button
    lateinit var stateMachine: StateMachine2
    lateinit var flags: FlagSet2
    lateinit var panel: View
    lateinit var drawer: BisaSlidingDrawer
    lateinit var overlayView: View
    lateinit var adapter: ItemArrayAdapter

    /**
     * Exposed to Java callers as a plain public field and starts as SignCallback.IDLE; because it
     * is a var, outside code can replace it directly.
     */
    @JvmField
    var state: SignCallback = SignCallback.IDLE

    /**
     * Built once per instance at construction, by passing a FragmentActionInvoker made from this
     * fragment and the value 1 to FlowFactory6.create.
     */
    @JvmField
    val holder: ValueHolder20 = FlowFactory6.create(FragmentActionInvoker(this, 1))

    // Assigned during construction.
    @JvmField
    val handler: Handler

    companion object {
        /**
         * 1500 milliseconds, that is 1.5 seconds.
         */
        const val DELAY_MILLIS = 1500L
        const val EMPTY = ""
        /**
         * A compile-time alias, so both constants are inlined as the same value wherever they are
         * used.
         */
        const val EMPTY_LABEL = EMPTY

        // Assigned during static initialisation.
        @JvmField
        val CODE: Int

        @JvmStatic
        fun createOnClickListener(fragment: SignUiFragment, event: SignEvent): Outcome? {
            return dispatchStatic(591476, fragment, event) as Outcome?
        }

        @JvmStatic
        fun handleCloseClick(fragment: SignUiFragment, view: View) {
            dispatchStatic(571529, fragment, view)
        }

        @JvmStatic
        fun onErrorRetry(fragment: SignUiFragment) {
            dispatchStatic(385546, fragment)
        }

        @JvmStatic
        fun defaultListener(fragment: SignUiFragment): Runnable? {
            return dispatchStatic(378841, fragment) as Runnable?
        }

        /**
         * Forwards the transaction, the handle and the index after the fragment, in that order, so
         * the dispatcher receives them by position.
         */
        @JvmStatic
        fun onUiStateChanged(
            fragment: SignUiFragment,
            transaction: MultiTransaction,
            handle: NativeHandle,
            index: Int
        ): Outcome? {
            return dispatchStatic(571522, fragment, transaction, handle, index) as Outcome?
        }

        @JvmStatic
        fun resolveChain(fragment: SignUiFragment): Boolean? {
            return dispatchStatic(644555, fragment) as Boolean?
        }

        /**
         * Unlike the neighbouring entry points, this one reads the field directly without
         * dispatching, so it throws if stateMachine has not yet been assigned.
         */
        @JvmStatic
        fun accessStateMachine(fragment: SignUiFragment): StateMachine2 {
            return fragment.stateMachine
        }

        @JvmStatic
        fun applyText(fragment: SignUiFragment, text: String): Outcome? {
            return dispatchStatic(358973, fragment, text) as Outcome?
        }

        @JvmStatic
        fun handleViewClick(fragment: SignUiFragment, view: View): Outcome? {
            return dispatchStatic(644593, fragment, view) as Outcome?
        }

        /**
         * The parameters follow the View.OnLayoutChangeListener shape (view, new bounds, old
         * bounds), with the fragment, scroll view and text view placed in front. updateFrom has
         * the identical list and differs only by the code it passes.
         */
        @JvmStatic
        fun onContentLayoutChange(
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
            dispatchStatic(
                471871,
                fragment, scrollView, textView, view, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom
            )
        }

        @JvmStatic
        fun handlerOf(fragment: SignUiFragment): Handler? {
            return dispatchStatic(79904, fragment) as Handler?
        }

        @JvmStatic
        fun onPanelClick(fragment: SignUiFragment, view: View) {
            dispatchStatic(33457, fragment, view)
        }

        /**
         * Has exactly the same signature as set, so the two calls are told apart only by the code
         * each passes.
         */
        @JvmStatic
        fun markAsRead(fragment: SignUiFragment, first: Int, second: Int, enabled: Boolean, visible: Boolean): Outcome? {
            return dispatchStatic(544962, fragment, first, second, enabled, visible) as Outcome?
        }

        @JvmStatic
        fun notifyDataSetChanged(fragment: SignUiFragment, view: View) {
            dispatchStatic(538329, fragment, view)
        }

        @JvmStatic
        fun innerSetEnabled(fragment: SignUiFragment, event: SignEvent): Outcome? {
            return dispatchStatic(113160, fragment, event) as Outcome?
        }

        @JvmStatic
        fun set(fragment: SignUiFragment, first: Int, second: Int, enabled: Boolean, visible: Boolean): Outcome? {
            return dispatchStatic(531639, fragment, first, second, enabled, visible) as Outcome?
        }

        @JvmStatic
        fun updateFrom(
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
            dispatchStatic(
                106528,
                fragment, scrollView, textView, view, left, top, right, bottom,
                oldLeft, oldTop, oldRight, oldBottom
            )
        }

        /**
         * Takes nothing but the fragment and returns the dispatch result cast to BisaWebView?.
         */
        @JvmStatic
        fun setUrl(fragment: SignUiFragment): BisaWebView? {
            return dispatchStatic(491768, fragment) as BisaWebView?
        }

        @JvmStatic
        fun startRequest(fragment: SignUiFragment, view: View) {
            dispatchStatic(365559, fragment, view)
        }
    }

    /**
     * Instance-side counterpart of the companion calls: dispatch receives the code and any
     * arguments, but not the fragment.
     */
    private fun clearNativeOverlay() {
        dispatch(93255)
    }

    private fun beginIncomingVerification(enabled: Boolean) {
        dispatch(425407, enabled)
    }

    private fun openNativeOverlay() {
        dispatch(578197)
    }

    private fun closeNativeOverlay() {
        dispatch(305804)
    }

    private fun updateSummaryAmount() {
        dispatch(372229)
    }

    private fun resetSpinnerDisplay() {
        dispatch(13524)
    }

    private fun renderSummary(transaction: MultiTransaction) {
        dispatch(133083, transaction)
    }

    private fun resetCarouselAdapter() {
        dispatch(259304)
    }

    /**
     * Casts the dispatch result to OrderDetailsViewModel?, so a null result is returned unchanged
     * as null.
     */
    private fun obtainViewModel(): OrderDetailsViewModel? {
        return dispatch(219436) as OrderDetailsViewModel?
    }

    private fun handleNative(card: StateStream) { dispatch(113185, card) }

    /**
     * Takes and returns nothing, so any effect of this call comes entirely from what dispatch does
     * with the code.
     */
    private fun dismiss() {
        dispatch(644591)
    }
}

/*
 * Presents a sign-in or signing screen as an Android Fragment whose lifecycle callbacks, observer
 * hooks, state getters and setters and static helpers each pass their arguments on unchanged, and
 * either return nothing or cast whatever comes back to the declared type. The fragment also
 * implements Observable and FragmentLifecycle, so containers and event slots reach it through
 * those interfaces as well as through its own methods. The only state held directly in the class
 * is the two public fields at its end.
 */
package com.weltatro.bus.fragments.authsign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.AuthViewModel2
import app.ui.ContainerCallbacks
import app.ui.EventSlot
import app.ui.FlagTriple
import app.ui.FragmentLifecycle
import common.FragmentMarker
import app.ui.NativeHandle
import app.ui.Observable
import app.ui.OrderDetailsViewModel
import app.ui.SignCallback
import common.SignSession
import app.ui.StateMachine2

// Every member forwards to the class dispatcher with its numeric call id.
@FragmentMarker
class SignUiFragment : Fragment(), Observable, FragmentLifecycle {

    companion object {
        @JvmStatic fun onSignClick(fragment: SignUiFragment, view: View) { dispatchStatic(491821, fragment, view) }

        @JvmStatic fun onFragmentReady(fragment: SignUiFragment) { dispatchStatic(438672, fragment) }

        @JvmStatic fun onConfirmClick(fragment: SignUiFragment, view: View) { dispatchStatic(219456, fragment, view) }

        /**
         * The nullable cast lets a null result through, but any result of another type throws
         * ClassCastException at the call site.
         */
        @JvmStatic fun getOrderDetails(fragment: SignUiFragment): OrderDetailsViewModel? = dispatchStatic(152986, fragment) as OrderDetailsViewModel?

        @JvmStatic fun getSignSession(fragment: SignUiFragment, flag: Boolean): SignSession? = dispatchStatic(531640, fragment, flag) as SignSession?
    }

    /**
     * Being private, this id can still be reached from outside through invokeNative, which
     * forwards any id it is given.
     */
    private fun refresh() { dispatch(186252) }

    private fun clearState() { dispatch(657892) }

    override fun onAttach(context: Context) { dispatch(259145, context) }

    override fun onCreate(savedInstanceState: Bundle?) { dispatch(39929, savedInstanceState) }

    /**
     * A null result follows the Fragment contract for a fragment that has no view of its own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = dispatch(637803, inflater, container, savedInstanceState) as View?

    override fun onDestroy() { dispatch(212652) }

    fun getConfirmed(): Boolean? = dispatch(59955) as Boolean?

    override fun addObserver(slot: EventSlot) { dispatch(620967, slot) }

    fun getDocument(): ContainerCallbacks? = dispatch(312388) as ContainerCallbacks?

    fun setHandle(handle: NativeHandle) { dispatch(518333, handle) }

    fun getSignResult(): StateMachine2? = dispatch(551535) as StateMachine2?

    override fun removeObserver(slot: EventSlot) { dispatch(409398, slot) }

    fun setBusy(value: Boolean) { dispatch(657828, value) }

    fun setConfirmed(confirmed: Boolean?) { dispatch(119747, confirmed) }

    fun setCallback(callback: SignCallback) { dispatch(79890, callback) }

    override fun onLoadingChanged(loading: Boolean) { dispatch(635747, loading) }

    fun clearSigning() { dispatch(59952) }

    override fun onSessionEnded() { dispatch(11490) }

    fun setContainer(container: ContainerCallbacks) { dispatch(93178, container) }

    fun getFlags(): FlagTriple? = dispatch(166244) as FlagTriple?

    fun isSigning(): Boolean = dispatch(319042) as Boolean

    fun setSignResult(result: StateMachine2) { dispatch(40033, result) }

    /**
     * The spread operator passes the caller's arguments on as separate varargs rather than as one
     * array.
     */
    override fun invokeNative(methodId: Int, vararg args: Any?): Any? = dispatch(methodId, *args)

    fun setLoading(value: Boolean) { dispatch(245968, value) }

    fun cancelSigning() { dispatch(265890) }

    override fun onSlotAttached(slot: EventSlot) { dispatch(39347, slot) }

    override fun onSlotDetached(slot: EventSlot) { dispatch(624144, slot) }

    fun setFlags(flags: FlagTriple) { dispatch(558184, flags) }

    fun startSigning() { dispatch(252614) }

    @JvmField var confirmed: Boolean? = null
    @JvmField var presenter: AuthViewModel2? = null
}

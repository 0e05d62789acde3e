package com.weltatro.bus.activities

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import com.weltatro.bus.application.BankIDActivity
import app.ui.BinaryFunction2
import app.ui.Controller2
import app.ui.DialogHost
import app.ui.Marker4
import app.ui.MessageHandler
import app.ui.StartupDialogQueue
import app.ui.StringIndexMap
import app.ui.ValueBuilder2

/*
 * Lifecycle callbacks and interface calls are forwarded to the shared
 * dispatch table, each under its own integer code.
 */
@Marker4
class StartupActivity : BankIDActivity(), Controller2, MessageHandler {
    companion object {
        /**
         * This lets Java callers reach the method as a static member of StartupActivity, with no
         * instance needed.
         */
        @JvmStatic
        fun runBinary(arg1: BinaryFunction2, arg2: Any?, arg3: Any?) { _dispatch_static(0x56094, arg1, arg2, arg3) as? Unit }

        /**
         * The warning is expected, because the cast to T cannot be checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown
            // unwrapped. The declared return is never reached; it only lets callers write "throw
            // rethrow(e)".
            throw thrown as T
        }
    }


/**
 * This is private, so only code inside this class can reach this code.
 */
private fun runPendingStep()
{ _dispatch(0x4f87b) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onActivityResult
 */
override fun onActivityResult(arg1: Int, arg2: Int, arg3: Intent?)
{ _dispatch(0x6923, arg1, arg2, arg3) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onConfigurationChanged
 */
override fun onConfigurationChanged(arg1: Configuration)
{ _dispatch(0x8bd9b, arg1) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onCreate
 */
override fun onCreate(arg1: Bundle?)
{ _dispatch(0x325c5, arg1) as? Unit }


/**
 * Callback invoked after the enter animation has completed.
 */
override fun onEnterAnimationComplete()
{ _dispatch(0x1ba7c) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onNewIntent
 */
override fun onNewIntent(arg1: Intent?)
{ _dispatch(0x6e5e6, arg1) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onPause
 */
override fun onPause()
{ _dispatch(0x9d66e) as? Unit }


/**
 * Called when a dialog's positive button is clicked.
 */
override fun onPositiveButtonClick(arg1: Int)
{ _dispatch(0x925e5, arg1) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onResume
 */
override fun onResume()
{ _dispatch(0x920ca) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onStart
 */
override fun onStart()
{ _dispatch(0x920cb) as? Unit }


/**
 * Basic lifecycle method.
 * @see android.app.Activity.onStop
 */
override fun onStop()
{ _dispatch(0x920cc) as? Unit }


/**
 * Unit-returning methods use "as? Unit", so whatever the table returns is discarded without
 * throwing.
 */
override fun notifyFinished()
{ _dispatch(0x654da) as? Unit }


fun resetState2()
{ _dispatch(0x96db7) as? Unit }


override fun applyOption(arg1: Int, arg2: StringIndexMap)
{ _dispatch(0x5c74c, arg1, arg2) as? Unit }


override fun clearPending()
{ _dispatch(0x22d3c) as? Unit }


/**
 * The result is cast strictly, so a null or non-Boolean result from the table throws instead of
 * defaulting to false.
 */
override fun isActive(): Boolean
{ return _dispatch(0x8e3d) as Boolean }


override fun handleMessage(arg1: Message)
{ _dispatch(0x9e23d, arg1) as? Unit }


override fun sendMessage(arg1: Message)
{ _dispatch(0x65661, arg1) as? Unit }


override fun addListener(arg1: DialogHost)
{ _dispatch(0x696e5, arg1) as? Unit }


override fun reset()
{ _dispatch(0x810b5) as? Unit }


override fun onLevelChanged(arg1: Int)
{ _dispatch(0x1adfb, arg1) as? Unit }


override fun lock()
{ _dispatch(0x75d2c) as? Unit }


override fun unlock()
{ _dispatch(0x4871f) as? Unit }


override fun setBusy(arg1: Boolean)
{ _dispatch(0x28026, arg1) as? Unit }


override fun removeListener(arg1: DialogHost)
{ _dispatch(0x5ad5b, arg1) as? Unit }


override fun clearListeners()
{ _dispatch(0x8af45) as? Unit }


override fun showDialog()
{ _dispatch(0x71089) as? Unit }


override fun hideDialog()
{ _dispatch(0x336a2) as? Unit }


override fun setValue(arg1: ValueBuilder2, arg2: Int)
{ _dispatch(0x710d3, arg1, arg2) as? Unit }


override fun setMode(arg1: Int)
{ _dispatch(0x79347, arg1) as? Unit }


override fun refresh()
{ _dispatch(0x4d707) as? Unit }


/**
 * This throws if the table returns null or a non-Int value.
 */
override fun getCount(): Int
{ return _dispatch(0x65c5b) as Int }


override fun handleDelayed(arg1: Message)
{ _dispatch(0x7b477, arg1) as? Unit }


override fun dismiss()
{ _dispatch(0x898c1) as? Unit }


override fun isReady(): Boolean
{ return _dispatch(0x3d646) as Boolean }


/**
 * This is a nullable cast, so a null from the table passes through, but any other type throws.
 */
override fun getQueue(): StartupDialogQueue?
{ return _dispatch(0x1e94e) as StartupDialogQueue? }


/**
 * Forwards an arbitrary code and its arguments to the dispatch table.
 */
override fun dispatchVararg(arg1: Int, vararg args: Any?): Any?
{ return _dispatch(arg1, *args) }


override fun isEnabled(): Boolean
{ return _dispatch(0x985fd) as Boolean }


override fun restart()
{ _dispatch(0x6752) as? Unit }


override fun consumeMessage(arg1: Message): Boolean
{ return _dispatch(0x90579, arg1) as Boolean }


/**
 * Calls the superclass implementation of addListener.
 */
private fun superAddListener(arg1: DialogHost)
{ super.addListener(arg1) }


/**
 * Calls the superclass implementation of removeListener.
 */
private fun superRemoveListener(arg1: DialogHost)
{ super.removeListener(arg1) }
}

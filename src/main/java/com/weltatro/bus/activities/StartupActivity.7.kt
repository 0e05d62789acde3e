package com.weltatro.bus.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Message
import app.ui.ActionEvent
import app.ui.ActivityMarker
import app.ui.BaseRequest
import app.ui.CallResult
import app.ui.Callback3
import app.ui.CallbackFunction
import app.ui.CameraActivityRouter
import app.ui.ComposeContext
import app.ui.Controller2
import app.ui.Density2
import app.ui.DialogHost
import app.ui.LayoutBinding
import app.ui.LayoutScope
import app.ui.MessageHandler
import app.ui.NamedLists
import app.ui.NativeHandle
import app.ui.NodeBase
import app.ui.ScreenEvent
import app.ui.StringIndexMap
import app.ui.UpdateEvent
import app.ui.ValueProvider3
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.steps.Step
import kotlin.jvm.JvmStatic

// Members forward to the class's keyed dispatch tables.
@ActivityMarker
open class StartupActivity : BankIDActivity(), Controller2, MessageHandler {

    private fun runAction126532() {
        dispatchInstance(126532)
    }

    private fun runAction631335() {
        dispatchInstance(631335)
    }

    /**
     * This uses key 332457, which is a different entry from the 365621 used by the companion
     * applyFlag. Keep the two keys apart.
     */
    private fun applyFlagInternal(flag: Boolean?) {
        dispatchInstance(332457, flag)
    }

    private fun runAction305890() {
        dispatchInstance(305890)
    }

    private fun handleMessage445353(message: Message?) {
        dispatchInstance(445353, message)
    }

    private fun handleIntent551699(intent: Intent?) {
        dispatchInstance(551699, intent)
    }

    private fun runAction232815() {
        dispatchInstance(232815)
    }

    private fun handleMessage232776(message: Message?) {
        dispatchInstance(232776, message)
    }

    private fun runAction172980() {
        dispatchInstance(172980)
    }

    /**
     * The cast to a non-null Boolean throws if the entry keyed 246054 returns null or a
     * non-Boolean, so that entry must always return a Boolean.
     */
    private fun checkFlag(): Boolean = dispatchInstance(246054) as Boolean

    private fun runAction498546() {
        dispatchInstance(498546)
    }

    private fun runAction266001() {
        dispatchInstance(266001)
    }

    private fun runAction604760() {
        dispatchInstance(604760)
    }

    private fun handleIntent219537(intent: Intent?) {
        dispatchInstance(219537, intent)
    }

    private fun handleMessage60063(message: Message?) {
        dispatchInstance(60063, message)
    }

    private fun runAction53399() {
        dispatchInstance(53399)
    }

    private fun runAction226191() {
        dispatchInstance(226191)
    }

    companion object {

        /**
         * Every `as CallResult` here casts to a non-null type, so a null or other-typed result
         * from dispatch throws at this call site rather than reaching the caller.
         */
        fun applyFlag(activity: StartupActivity, flag: Boolean?): CallResult = dispatch(365621, activity, flag) as CallResult

        fun attachNode(activity: StartupActivity, first: Callback3, second: Callback3, node: NodeBase): CallResult = dispatch(226157, activity, first, second, node) as CallResult

        fun bindCallback(callback: Callback3, function: CallbackFunction): CallResult = dispatch(631418, callback, function) as CallResult

        fun bindFunction(callback: Callback3, function: CallbackFunction): CallResult = dispatch(558306, callback, function) as CallResult

        fun bindLayout(first: Callback3, second: Callback3, binding: LayoutBinding, scope: LayoutScope) {
            dispatch(212898, first, second, binding, scope)
        }

        /**
         * Arguments are forwarded by position, so reordering, adding or dropping a parameter
         * changes what the keyed entry receives, even when the types still line up.
         */
        fun buildLayout(activity: StartupActivity, first: ValueProvider3<*>, second: ValueProvider3<*>, third: ValueProvider3<*>, fourth: ValueProvider3<*>, fifth: ValueProvider3<*>, sixth: ValueProvider3<*>, firstCallback: Callback3, secondCallback: Callback3, density: Density2, composer: ComposeContext, changed: Int): CallResult = dispatch(352369, activity, first, second, third, fourth, fifth, sixth, firstCallback, secondCallback, density, composer, changed) as CallResult

        fun buildScreen(activity: StartupActivity, first: ValueProvider3<*>, second: ValueProvider3<*>, third: ValueProvider3<*>, fourth: ValueProvider3<*>, fifth: ValueProvider3<*>, sixth: ValueProvider3<*>, firstCallback: Callback3, secondCallback: Callback3, composer: ComposeContext, changed: Int): CallResult = dispatch(432084, activity, first, second, third, fourth, fifth, sixth, firstCallback, secondCallback, composer, changed) as CallResult

        fun closeStartup(activity: StartupActivity) {
            dispatch(378902, activity)
        }

        fun composeContent(activity: StartupActivity, composer: ComposeContext, changed: Int): CallResult = dispatch(93282, activity, composer, changed) as CallResult

        /**
         * The nullable cast lets dispatch return null without throwing, so callers must handle a
         * missing Handler.
         */
        fun getHandler(activity: StartupActivity): Handler? = dispatch(186244, activity) as Handler?

        fun handleActionEvent(event: ActionEvent): CallResult = dispatch(365481, event) as CallResult

        /**
         * The three dialog handlers share one signature but go to different keys, so the key alone
         * decides which behaviour runs. A null dialog is passed on unchanged.
         */
        fun handleDialogClick93319(activity: StartupActivity, dialog: DialogInterface?, which: Int) {
            dispatch(93319, activity, dialog, which)
        }

        fun handleDialogClick266048(activity: StartupActivity, dialog: DialogInterface?, which: Int) {
            dispatch(266048, activity, dialog, which)
        }

        fun handleDialogClick538410(activity: StartupActivity, dialog: DialogInterface?, which: Int) {
            dispatch(538410, activity, dialog, which)
        }

        fun handleScreenEvent325815(activity: StartupActivity, event: ScreenEvent): CallResult = dispatch(325815, activity, event) as CallResult

        fun handleScreenEvent339070(activity: StartupActivity, event: ScreenEvent): CallResult = dispatch(339070, activity, event) as CallResult

        fun handleStepError(activity: StartupActivity, step: Step, error: Throwable): CallResult = dispatch(525121, activity, step, error) as CallResult

        fun handleUpdateEvent(event: UpdateEvent): CallResult = dispatch(106547, event) as CallResult

        fun notifyActivity246095(activity: StartupActivity) {
            dispatch(246095, activity)
        }

        fun notifyActivity637846(activity: StartupActivity) {
            dispatch(637846, activity)
        }

        fun observeIdentity(activity: StartupActivity, observer: BisaIdentityObserver, handle: NativeHandle): CallResult = dispatch(13622, activity, observer, handle) as CallResult

        fun observeIdentityOnce(activity: StartupActivity, observer: BisaIdentityObserver, handle: NativeHandle): CallResult = dispatch(451981, activity, observer, handle) as CallResult

        /**
         * Unlike the readers below it, this cast is non-null, so a null result throws here.
         */
        fun readBoolean(provider: ValueProvider3<Boolean>): Boolean = dispatch(478581, provider) as Boolean

        /**
         * The nullable casts in this reader and readNamedLists let a null result reach the caller
         * instead of throwing.
         */
        fun readIntProvider(provider: ValueProvider3<Int>): Int? = dispatch(219505, provider) as Int?

        fun readRequests(provider: ValueProvider3<out List<BaseRequest>>): List<BaseRequest>? = provider.value

        fun readNamedLists(provider: ValueProvider3<NamedLists>): NamedLists? = dispatch(20226, provider) as NamedLists?

        @JvmStatic
        fun resetAll() {
            // No activity is passed, so whatever this entry acts on is not tied to one
            // StartupActivity instance.
            dispatch(551622)
        }

        fun routeCamera(router: CameraActivityRouter, activity: StartupActivity, indexMap: StringIndexMap) {
            dispatch(59902, router, activity, indexMap)
        }

        /**
         * No activity is passed here either, so the flag is not scoped to a particular instance.
         */
        fun setEnabledFlag(enabled: Boolean) {
            dispatch(53387, enabled)
        }

        fun showDialogHost(activity: StartupActivity, host: DialogHost): CallResult = dispatch(212812, activity, host) as CallResult

        fun toggleState(activity: StartupActivity, flag: Boolean, changed: Int): CallResult = dispatch(292612, activity, flag, changed) as CallResult
    }
}

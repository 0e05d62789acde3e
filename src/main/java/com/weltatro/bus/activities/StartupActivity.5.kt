package com.weltatro.bus.activities

import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.steps.Step
import app.ui.BinaryCallback
import app.ui.CharCodec
import app.ui.ClassMarker
import app.ui.ClickAction
import app.ui.Controller2
import app.ui.DispatchSeed
import app.ui.FailureStep
import app.ui.KeySeed
import app.ui.LabelSpec
import app.ui.LaunchRequest
import app.ui.LayoutOptions
import app.ui.MessageHandler
import app.ui.ModelProvider
import app.ui.MutableValueHolder
import app.ui.NameSeed
import app.ui.PairConsumer
import app.ui.PromptEvent
import app.ui.RenderScope
import app.ui.ResultEvent
import app.ui.RouteStep
import app.ui.ScreenState
import app.ui.StartupCompanion
import app.ui.StartupEvent
import app.ui.StartupPrompt
import app.ui.StartupViewModel
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.SuccessResult
import app.ui.SuspendContinuation
import app.ui.UnaryCallback
import app.ui.UnitValue
import java.lang.reflect.InvocationTargetException

@ClassMarker
open class StartupActivity : BankIDActivity(), Controller2, MessageHandler {

    lateinit var handler: Handler

    // Index of the choice picked in the selection dialog.
    @JvmField
    var selectedIndex: Int = 0

    private fun handleStepMessage(message: Message) {
        dispatch(332424, message)
    }

    private fun handleErrorMessage(message: Message) {
        dispatch(637997, message)
    }

    private fun setupViews() {
        dispatch(40133)
    }

    private fun currentViewModel(): StartupViewModel {
        return dispatch(172979) as StartupViewModel
    }

    private fun resumeFlow() {
        dispatch(657927)
    }

    private fun shouldContinue(): Boolean {
        return dispatch(352343) as Boolean
    }

    private fun clearState() {
        dispatch(352328)
    }

    private fun onStartupEvent(event: StartupEvent) {
        dispatch(478605, event)
    }

    private fun bindControls() {
        dispatch(339039)
    }

    companion object {
        @JvmField
        val startupCompanion: StartupCompanion = StartupCompanion()

        @JvmStatic
        fun launch(activity: StartupActivity, request: LaunchRequest): UnitValue {
            return dispatchStatic(431912, activity, request) as UnitValue
        }

        @JvmStatic
        fun displayScreen(
            activity: StartupActivity, label1: LabelSpec,
            label2: LabelSpec, label3: LabelSpec, label4: LabelSpec,
            label5: LabelSpec, label6: LabelSpec, holder1: MutableValueHolder<*>, holder2: MutableValueHolder<*>,
            action: ClickAction, flags: Int
        ): UnitValue {
            return dispatchStatic(
                305919, activity, label1, label2, label3,
                label4, label5, label6, holder1, holder2, action, flags
            ) as UnitValue
        }

        @JvmStatic
        fun prepare() {
            dispatchStatic(332402)
        }

        @JvmStatic
        fun viewModelOf(activity: StartupActivity): StartupViewModel {
            return dispatchStatic(13527, activity) as StartupViewModel
        }

        @JvmStatic
        fun isSet(holder: MutableValueHolder<Boolean>): Boolean {
            return dispatchStatic(99945, holder) as Boolean
        }

        @JvmStatic
        fun startIdentityObservation(
            activity: StartupActivity, observer: BisaIdentityObserver,
            continuation: SuspendContinuation
        ): Any? {
            return dispatchStatic(445316, activity, observer, continuation)
        }

        @JvmStatic
        fun invokePairConsumer(consumer: PairConsumer, first: Any?, second: Any?) {
            dispatchStatic(584915, consumer, first, second)
        }

        // Routes static calls by id; ids not handled here go on to dispatchStaticRest.
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? {
            var result: Any? = null
            val key = id % (0x866613cd.toInt() xor DispatchSeed.value())
            when (key) {
                317 -> onDialogConfirm(args[0] as StartupActivity, args[1] as DialogInterface, args[2] as Int)
                319 -> onDialogCancel(args[0] as StartupActivity, args[1] as DialogInterface, args[2] as Int)
                320 -> result = updateState(args[0] as StartupActivity, args[1] as Boolean, args[2] as Int)
                322 -> renderContent(
                    args[0] as MutableValueHolder<*>, args[1] as MutableValueHolder<*>,
                    args[2] as ScreenState, args[3] as RenderScope
                )
                324 -> {
                    val activity = args[0] as StartupActivity
                    val step = args[1] as Step?
                    if (args[2] == null) {
                        val isSuccess = step?.outcome() is SuccessResult
                        if (isSuccess) {
                            activity.handler.sendMessage(Message.obtain(null, 46, step))
                        } else if (step is FailureStep) {
                            activity.handler.sendMessage(Message.obtain(null, 53, step))
                        } else if (step is RouteStep) {
                            activity.stepRouter.route(step)
                            activity.onRouteStarted()
                        } else {
                            step?.abort()
                            step?.release()
                        }
                    }
                    result = UnitValue.INSTANCE
                }
                325 -> (args[0] as BinaryCallback).invoke(args[1], args[2])
                327 -> {
                    val activity = args[0] as StartupActivity
                    activity.selectedIndex = args[2] as Int
                }
                328 -> {
                    val activity = args[0] as StartupActivity
                    val dialog = args[1] as DialogInterface
                    activity.closeDialog(dialog)
                }
                331 -> acceptPair(args[0] as PairConsumer, args[1], args[2])
                332 -> {
                    val companionInstance = startupCompanion
                    val seed = KeySeed.value()
                    val offset = (19242.inv() and seed or (seed.inv() and 0x4b2a)).toShort()
                    val shift = (KeySeed.value() xor 0x6d3d).toShort()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var count = 0
                    // Decodes the name of the class holding the target method.
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.forChar(ch)
                        val index = codec.toIndex(ch)
                        var sum = offset.toInt()
                        var carry = count
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        codes[count] = codec.fromIndex(sum + index + shift)
                        count++
                    }
                    val targetClass = Class.forName(String(codes, 0, count))
                    val parameterTypes = arrayOfNulls<Class<*>>(0)
                    val noArgs = arrayOfNulls<Any>(0)
                    val method = targetClass.getMethod(
                        StringDecoder.decode("",
                            (NameSeed.value() xor 0x277b).toShort()), *parameterTypes
                    )
                    try {
                        method.isAccessible = true
                        method.invoke(companionInstance, *noArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                333 -> result = rememberCallback(args[0] as MutableValueHolder<*>, args[1] as UnaryCallback<*, *>)
                334 -> result = handleStepResult(args[0] as StartupActivity, args[1] as Step?, args[2] as Throwable?)
                335 -> {
                    val activity = args[0] as StartupActivity
                    result = ModelProvider(activity).get(StartupViewModel::class.java)
                }
                336 -> result = observeIdentity(
                    args[0] as StartupActivity, args[1] as BisaIdentityObserver,
                    args[2] as SuspendContinuation
                )
                340 -> result = setBusy(args[0] as StartupActivity, args[1] as Boolean)
                341 -> result = showScreen(
                    args[0] as StartupActivity, args[1] as LabelSpec, args[2] as LabelSpec,
                    args[3] as LabelSpec, args[4] as LabelSpec, args[5] as LabelSpec,
                    args[6] as LabelSpec, args[7] as MutableValueHolder<*>, args[8] as MutableValueHolder<*>,
                    args[9] as ClickAction, args[10] as Int
                )
                342 -> result = showStyledScreen(
                    args[0] as StartupActivity, args[1] as LabelSpec, args[2] as LabelSpec,
                    args[3] as LabelSpec, args[4] as LabelSpec, args[5] as LabelSpec,
                    args[6] as LabelSpec, args[7] as MutableValueHolder<*>, args[8] as MutableValueHolder<*>,
                    args[9] as LayoutOptions, args[10] as ClickAction, args[11] as Int
                )
                else -> return dispatchStaticRest(key, *args)
            }
            return result
        }

        @JvmStatic
        fun obtainViewModel(activity: StartupActivity): StartupViewModel {
            return dispatchStatic(398817, activity) as StartupViewModel
        }

        @JvmStatic
        fun onPromptEvent(prompt: StartupPrompt, activity: StartupActivity, event: PromptEvent) {
            dispatchStatic(80027, prompt, activity, event)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun callbackOf(holder: MutableValueHolder<UnaryCallback<ResultEvent, UnitValue>>): UnaryCallback<ResultEvent, UnitValue> {
            return dispatchStatic(312519, holder) as UnaryCallback<ResultEvent, UnitValue>
        }
    }
}

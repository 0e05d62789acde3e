package app.ui

import android.graphics.Bitmap
import android.os.Handler
import com.weltatro.bus.activities.emrtd.MrtdOcrActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@Marker4
class MrtdOcrCallback(@JvmField val activity: MrtdOcrActivity) : BitmapSink {

    override fun onDispatch(code: Int, vararg args: Any?): Any? {
        when (code % (0x866613cd.toInt() xor SlotStore.getSlot())) {
            4071 -> { onResult(args[0] as NativeBridge5, args[1] as Bitmap, args[2] as Long) }
            4770 -> { onError(args[0] as BaseConstants) }
            4936 -> { onStepUpdated(args[0] as CaptureStatus) }
            6088 -> { onRetry(args[0] as CameraHost?) }
            else -> {}
        }
        return null
    }

    override fun onError(status: BaseConstants) {
        activity.runOnUiThread(IndexedRunnable(activity, status, 12))
    }

    override fun onStepUpdated(step: CaptureStatus) {
        if (MrtdOcrActivity.obtainViewModel(activity).matchesStep(step) && !ActivityFlags.isSet(activity)) {
            return
        }
        activity.runOnUiThread(IndexedRunnable(activity, step, 13))
    }

    override fun onResult(result: NativeBridge5, bitmap: Bitmap, timestamp: Long) {
        activity.runOnUiThread(ResultRunnable(activity, result, bitmap, timestamp))
    }

    override fun onRetry(view: CameraHost?) {
        if (view != null) {
            MrtdOcrActivity.obtainViewModel(activity).setCameraHost(view)
        }
        activity.runOnUiThread(ActivityRunnable(activity, 1))
    }

    companion object {

        @JvmStatic
        fun dispatchResult(host: MrtdOcrActivity, result: NativeBridge5, bitmap: Bitmap, timestamp: Long) {
            handleResult(host, result, bitmap, timestamp)
        }

        @JvmStatic
        fun dispatchStep(host: MrtdOcrActivity, step: CaptureStatus) {
            handleStep(host, step)
        }

        @JvmStatic
        fun dispatchError(host: MrtdOcrActivity, status: BaseConstants) {
            handleError(host, status)
        }

        @JvmStatic
        fun dispatchRetry(host: MrtdOcrActivity) {
            handleRetry(host)
        }

        @JvmStatic
        fun handleRetry(host: MrtdOcrActivity) {
            val vm = MrtdOcrActivity.obtainViewModelOf(host)
            if (vm != null) {
                vm.getController()?.setBusy(true)
            }
        }

        @JvmStatic
        fun handleResult(host: MrtdOcrActivity, result: NativeBridge5, bitmap: Bitmap, timestamp: Long) {
            if (MrtdOcrActivity.obtainViewModelOf(host).currentResult() != null) {
            } else if (result.isEnabled()) {
                MrtdOcrActivity.obtainViewModel(host).setBitmap(bitmap)
                MrtdOcrActivity.onScanResult(host, result)
            } else if (!result.overlaps(MrtdOcrActivity.getScanArea(host)) && timestamp <= 600L) {
                MrtdOcrActivity.onScanStatusChanged(host, result)
            } else {
                MrtdOcrActivity.obtainViewModel(host).setBitmap(bitmap)
                MrtdOcrActivity.onScanResult(host, result)
            }
        }

        @JvmStatic
        fun handleError(host: MrtdOcrActivity, status: BaseConstants) {
            MrtdOcrActivity.onScanResult(host, null)
            val controller = MrtdOcrActivity.obtainViewModelOf(host).getController()
            controller?.setBusy(false)
            val state = when (status) {
                is ResultBox -> {
                    Analytics.log(
                        AnalyticsEvent.SCAN_DONE,
                        MrtdOcrActivity.obtainViewModelOf(host).currentSession(),
                        MrtdOcrActivity.getStartTime(host),
                    )
                    CaptureState.DONE
                }
                else -> {
                    CaptureState.FAILED
                }
            }

            MrtdOcrActivity.obtainViewModel(host).setCaptureState(state)
        }

        @JvmStatic
        fun handleStep(host: MrtdOcrActivity, step: CaptureStatus) {
            when (MrtdOcrActivity.obtainViewModel(host).stepState().value) {
                CaptureState.ACTIVE -> {
                    val isNew =
                        (step != MrtdOcrActivity.obtainViewModel(host).stepValue().value)
                    if (step != CaptureStatus.NONE) {
                        MrtdOcrActivity.obtainViewModelOf(host).getController()?.setFlag(false)
                    }
                    MrtdOcrActivity.handlerOf(host).removeCallbacks(MrtdOcrActivity.runnableOf(host))
                    if (!MrtdOcrActivity.obtainViewModel(host).isRunning())
                        MrtdOcrActivity.scheduleDelay(host, 50L)
                    MrtdOcrActivity.obtainViewModel(host).setStep(step)

                    if (MrtdOcrActivity.obtainViewModel(host).isRunning()) {
                        val handler: Handler = MrtdOcrActivity.handlerOf(host)
                        val runnable = MrtdOcrActivity.runnableOf(host)
                        // Resolves the target class and method from encoded names, then invokes it
                        // on the handler with the runnable and 1200L.
                        val classKey = (SlotStore.getSlot() xor 0x1f7b).toShort()
                        val classStep = (SlotStore.getSlot() xor 0x2e55).toShort()
                        val classCodes = IntArray("".length)
                        val classCursor = StringCursor("")
                        var classLength = 0
                        while (classCursor.hasNext()) {
                            val code = classCursor.nextCode()
                            val decoder = CharDecoder.of(code)
                            val decoded = decoder.decode(code)
                            val mask = KeyTable.values[classLength % KeyTable.values.size]
                            var sum = classLength * classStep
                            var carry = classKey.toInt()
                            while (carry != 0) {
                                val partial = sum xor carry
                                carry = (sum and carry) shl 1
                                sum = partial
                            }
                            classCodes[classLength] =
                                decoder.encode(decoded - ((sum.inv() and mask.toInt()) or (mask.toInt().inv() and sum)))
                            classLength++
                        }
                        val targetClass = Class.forName(String(classCodes, 0, classLength))
                        val parameterTypes = arrayOfNulls<Class<*>>(2)
                        val typeSeed = SeedStore.get()
                        parameterTypes[0] = Class.forName(
                            TextDecoder.decode("", ((12652.inv() and typeSeed) or (typeSeed.inv() and 0x316c)).toShort())
                        )
                        parameterTypes[1] = Long::class.javaPrimitiveType
                        val invokeArgs = arrayOf<Any?>(runnable, 1200L)
                        val firstSeed = SeedBank.get()
                        val methodKey =
                            ((firstSeed or 0xffff80a2.toInt()) and (firstSeed.inv() or (-32606).inv())).toShort()
                        val secondSeed = SeedBank.get()
                        val methodStep =
                            ((secondSeed or 0xfffff5e5.toInt()) and (secondSeed.inv() or (-2587).inv())).toShort()
                        val methodCodes = IntArray("".length)
                        val methodCursor = StringCursor("")
                        var methodLength = 0
                        while (methodCursor.hasNext()) {
                            val code = methodCursor.nextCode()
                            val decoder = CharDecoder.of(code)
                            var decoded = decoder.decode(code)
                            val scaled = methodLength * methodStep
                            var sum = (scaled or methodKey.toInt()) and (scaled.inv() or methodKey.toInt().inv())
                            while (decoded != 0) {
                                val partial = sum xor decoded
                                decoded = (sum and decoded) shl 1
                                sum = partial
                            }
                            methodCodes[methodLength] = decoder.encode(sum)
                            var increment = 1
                            while (increment != 0) {
                                val partial = methodLength xor increment
                                increment = (methodLength and increment) shl 1
                                methodLength = partial
                            }
                        }
                        val method: Method = targetClass.getMethod(String(methodCodes, 0, methodLength), *parameterTypes)
                        try {
                            method.isAccessible = true
                            method.invoke(handler, *invokeArgs)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                    } else {
                        MrtdOcrActivity.obtainViewModel(host).setCaptureState(CaptureState.IDLE)
                    }

                    if (isNew) {
                        MrtdOcrActivity.onStepChanged(host, step)
                    }
                }
                else -> {}
            }
        }
    }
}

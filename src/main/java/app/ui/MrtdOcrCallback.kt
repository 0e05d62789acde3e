/*
 * Receives OCR scanner callbacks for MrtdOcrActivity and moves each onto the UI thread before it
 * touches the activity's view model, handler or session. Instance callbacks post to runOnUiThread,
 * which calls static dispatch methods that forward to handle methods holding the logic. Results
 * are accepted, ignored or swapped for a new scanner depending on the current document, the result
 * and its timestamp. Errors map to a capture state, and step hints update the hint and reschedule
 * the activity's pending runnable on its handler.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Handler
import com.weltatro.bus.activities.emrtd.MrtdOcrActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@Marker4
class MrtdOcrCallback(@JvmField val activity: MrtdOcrActivity) : BitmapSink {

    override fun onDispatch(code: Int, vararg args: Any?): Any? {
        // The remainder of code modulo a SlotStore-derived value selects the callback. Args are
        // cast by position, so each branch needs them in its own order and types, or a
        // ClassCastException or index error follows. Unmatched codes do nothing, and null is
        // always returned.
        when (code % (0x866613cd.toInt() xor SlotStore.getSlot())) {
            4071 -> { onResult(args[0] as OcrScanResult, args[1] as Bitmap?, args[2] as Long) }
            4770 -> { onError(args[0] as BaseConstants) }
            4936 -> { onStepUpdated(args[0] as ScanHint) }
            6088 -> { onRetry(args[0] as CameraHost?) }
            else -> {}
        }
        return null
    }

    override fun onError(status: BaseConstants) {
        activity.runOnUiThread { dispatchError(activity, status) }
    }

    override fun onStepUpdated(step: ScanHint) {
        // A repeated hint is skipped only while no pending runnable is queued; if one is queued,
        // the step is still dispatched so the runnable gets rescheduled.
        if (activity.viewModel.hint.value == step && !activity.handler.hasCallbacks(activity.pendingRunnable)) {
            return
        }
        activity.runOnUiThread { dispatchStep(activity, step) }
    }

    override fun onResult(result: OcrScanResult, bitmap: Bitmap?, timestamp: Long) {
        activity.runOnUiThread { dispatchResult(activity, result, bitmap, timestamp) }
    }

    override fun onRetry(view: CameraHost?) {
        // A null view keeps the current camera host, but the retry is still dispatched.
        if (view != null) {
            activity.viewModel.setCameraHost(view)
        }
        activity.runOnUiThread { dispatchRetry(activity) }
    }

    companion object {

        /**
         * The dispatch methods only forward to the matching handle method; the instance callbacks
         * run them on the UI thread.
         */
        @JvmStatic
        fun dispatchResult(host: MrtdOcrActivity, result: OcrScanResult, bitmap: Bitmap?, timestamp: Long) {
            handleResult(host, result, bitmap, timestamp)
        }

        @JvmStatic
        fun dispatchStep(host: MrtdOcrActivity, step: ScanHint) {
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
            // Without a syncSession the retry has no effect.
            val vm = host.syncSession
            if (vm != null) {
                vm.setBusy(true)
            }
        }

        @JvmStatic
        fun handleResult(host: MrtdOcrActivity, result: OcrScanResult, bitmap: Bitmap?, timestamp: Long) {
            // Once the flow has a current document, further results are dropped. Enabled results
            // are always taken. Otherwise a result that does not overlap the scanner and has
            // timestamp 600 or less replaces the scanner instead of being taken. For example, 400
            // replaces it, while 601 falls through and is accepted.
            if (host.mrtdFlow.currentDocument() != null) {
            } else if (result.isEnabled()) {
                host.viewModel.setBitmap(bitmap)
                host.onScanResult(result)
            } else if (!result.overlaps(host.scanner) && timestamp <= 600L) {
                host.replaceScanner(result)
            } else {
                host.viewModel.setBitmap(bitmap)
                host.onScanResult(result)
            }
        }

        @JvmStatic
        fun handleError(host: MrtdOcrActivity, status: BaseConstants) {
            val controller = host.syncSession
            // The scan result is cleared before the session is marked not busy.
            host.onScanResult(null)
            controller?.setBusy(false)
            // A ResultBox status counts as a scan error and is tracked as SCAN_DONE; any other
            // status becomes a camera error.
            val state = when (status) {
                is ResultBox -> {
                    Analytics.track(
                        AnalyticsEvent.SCAN_DONE,
                        host.mrtdFlow.documentType,
                        host.eventContext,
                    )
                    CaptureState.SCAN_ERROR
                }
                else -> {
                    CaptureState.CAMERA_ERROR
                }
            }

            host.viewModel.updateCaptureState(state)
        }

        @JvmStatic
        fun handleStep(host: MrtdOcrActivity, step: ScanHint) {
            // Only the SCANNING and HINT states react to steps; in any other state the step is
            // dropped.
            when (host.viewModel.captureState().value) {
                CaptureState.SCANNING, CaptureState.HINT -> {
                    // This is computed before setHint overwrites the hint, so it compares against
                    // the previous one.
                    val isNew =
                        (step != host.viewModel.hint.value)
                    if (step != ScanHint.NONE) {
                        // (names nothing of the tree) MrtdOcrActivity.obtainViewModelOf(host).getController()?.setFlag(false)
                    }
                    // Any queued runnable is removed so that only the one scheduled below remains.
                    host.handler.removeCallbacks(host.pendingRunnable)
                    if (!host.viewModel.isRunning()) {
                        // (names nothing of the tree) MrtdOcrActivity.scheduleDelay(host, 50L)
                    }
                    host.viewModel.setHint(step)

                    // While running, the runnable is rescheduled with a 1200 delay; otherwise the
                    // capture state falls back to SCANNING.
                    if (host.viewModel.isRunning()) {
                        val handler: Handler = host.handler
                        val runnable = host.pendingRunnable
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
                            // The inner loop adds classKey to classLength times classStep through
                            // xor and a shifted carry.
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
                        // An unresolved name throws ClassNotFoundException here. Later, getMethod
                        // throws NoSuchMethodException if no public method matches.
                        val targetClass = Class.forName(String(classCodes, 0, classLength))
                        val parameterTypes = arrayOfNulls<Class<*>>(2)
                        val typeSeed = SeedStore.get()
                        parameterTypes[0] = Class.forName(
                            TextDecoder.decode("", ((12652.inv() and typeSeed) or (typeSeed.inv() and 0x316c)).toShort())
                        )
                        // The primitive long type matches the 1200L argument, which is boxed in
                        // invokeArgs.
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
                            // The expression (a|b)&(~a|~b) equals scaled xor methodKey, and the
                            // loop below then adds decoded to it by carry.
                            var sum = (scaled or methodKey.toInt()) and (scaled.inv() or methodKey.toInt().inv())
                            while (decoded != 0) {
                                val partial = sum xor decoded
                                decoded = (sum and decoded) shl 1
                                sum = partial
                            }
                            methodCodes[methodLength] = decoder.encode(sum)
                            var increment = 1
                            // Adds one to methodLength by the same carry loop.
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
                            // Unwrapping means callers see the invoked method's own exception
                            // rather than the reflection wrapper.
                            throw e.cause!!
                        }
                    } else {
                        host.viewModel.updateCaptureState(CaptureState.SCANNING)
                    }

                    // The hint is logged only when it changed from the previous value.
                    if (isNew) {
                        host.logHint(step)
                    }
                }
                else -> {}
            }
        }
    }
}

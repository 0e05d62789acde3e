/*
 * Exposes two activation actions as static Java-callable entry points, each passing the native
 * activation handle to ActivationStep and returning its future unchanged.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture
import kotlin.jvm.JvmStatic

object ActivationApi {

    @JvmStatic
    fun cancelActivation(activation: NativeObject): CompletableFuture<Int> =
            ActivationStep.cancelActivation(activation)

    @JvmStatic
    fun confirmOverwriteId(activation: NativeObject): CompletableFuture<Step> =
            ActivationStep.confirmOverwriteId(activation)
}

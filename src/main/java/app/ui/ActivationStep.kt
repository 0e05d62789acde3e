/*
 * Exposes a Step and its native handle as a RouteStep, turning futures from the native companion
 * functions into suspending calls.
 */
package app.ui

import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.NativeStep
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await
import kotlin.jvm.JvmStatic

public class ActivationStep(step: Step, nativeObject: NativeObject) : NativeStep(step, nativeObject), RouteStep {
    private val step: Step = step

    public override fun currentStep(): Step = step

    public override suspend fun cancelActivation() {
        val future = cancelActivation(this.nativeObject)

        // With no future the call ends at once; otherwise await suspends, drops the Int and
        // rethrows any failure.
        future?.let {
            it.await()
        }
    }

    public override suspend fun confirmOverwriteId(): Step? {
        val future = confirmOverwriteId(this.nativeObject)

        // A null future yields null rather than a Step.
        return future?.let {
            it.await()
        }
    }

    public companion object {
        @JvmStatic
        external fun cancelActivation(nativeObject: NativeObject?): CompletableFuture<Int?>?

        @JvmStatic
        external fun confirmOverwriteId(nativeObject: NativeObject?): CompletableFuture<Step>?
    }
}

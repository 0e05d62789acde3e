/*
 * Ties a parent Step to a NativeObject and drives its lifecycle through the shared companion
 * factory. reset starts the native step, while close and finalize both lead to release, which
 * releases the parent chain before ending this native step. Instances come from create, which
 * passes its arguments to the factory.
 */
package com.weltatro.cava.steps

import com.weltatro.cava.NativeObject
import app.ui.StepFactory4
import kotlin.jvm.JvmStatic
import java.io.Closeable

abstract class NativeStep (
    private val step: Step,
    @JvmField protected val nativeObject: NativeObject
) : Step, Closeable {
    override fun close() {
        release()
    }

    /**
     * Routes garbage collection through close, so the same release path runs as for an explicit
     * close.
     */
    fun finalize() {
        close()
    }

    // Releases the parent step first, then the native side of this step.
    override fun release() {
        val parent: Step? = parentStep()
        if (parent != null) {
            parent.release()
        }
        factory.runStepEnd(nativeObject)
    }

    val getNativeObject: NativeObject
        get() = nativeObject

    override fun parentStep(): Step? {
        return step
    }

    /**
     * Uses the Step interface's own behaviour.
     */
    override fun nextStep(): Step? {
        return super.nextStep()
    }

    override fun reset() {
        factory.runStepStart(nativeObject)
    }

    companion object {
        @JvmField
        val factory: StepFactory4 = StepFactory4

        @JvmStatic
        fun create (step: Step?, nativeObject: NativeObject, value: Int): NativeStep? {
            // The `!!` throws NullPointerException when step is null, before the factory is
            // reached.
            return NativeStep.Companion.factory.createStep(step!!, nativeObject, value)
        }

        @JvmStatic
        external fun `_᫊` (nativeObject: NativeObject)

        @JvmStatic
        external fun `_᫏` (nativeObject: NativeObject)
    }
}

package com.weltatro.cava.steps

import app.ui.ActivationStep
import app.ui.RetryableStep
import app.ui.RouteStep
import app.ui.StepKind
import com.weltatro.cava.NativeObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class NativeStepTest {
    private val parent = object : Step {
        override fun release() {}
        override fun parentStep(): Step? = null
        override fun reset() {}
    }

    @Test
    fun createBuildsTheStepOfTheKindTheLibraryNames() {
        val activation = NativeStep.create(parent, NativeObject(1L, 2L), StepKind.ACTIVATION.ordinal)
        assertTrue(activation is ActivationStep)
        assertSame(parent, (activation as RouteStep).currentStep())
        assertSame(parent, activation.parentStep())

        val retry = NativeStep.create(parent, NativeObject(3L, 4L), StepKind.WRAPPER8.ordinal)
        assertSame(parent, (retry as RetryableStep).getStep())

        assertNull(NativeStep.create(parent, NativeObject(5L, 6L), StepKind.values().size))
    }
}

/*
 * Runs CavaLib's start-up on the JVM test runtime and checks the static state it leaves behind.
 */
package com.weltatro.cava

import org.robolectric.RuntimeEnvironment
import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.ControllerState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CavaLibTest {
    /** With no library for this ABI, CavaLib is still made once and says why nothing was loaded. */
    @Test
    fun oneInstanceThatReportsAnUnloadedLibrary() {
        // The application context is handed over before createInstance, the order the test keeps
        // for start-up.
        CavaLib.setAppContext(RuntimeEnvironment.getApplication())
        val lib = CavaLib.createInstance()
        // assertSame compares references, so the second call must return the very same object, not
        // just an equal one.
        assertSame(lib, CavaLib.createInstance())
        assertEquals(ControllerState.UNSUPPORTED_ABI, CavaLib.getControllerState())
        assertFalse(CavaLib.isNativeLoaded())
        // With nothing loaded, the initialized flag also reads false.
        assertFalse(CavaLib.takeInitializedFlag())
    }
}

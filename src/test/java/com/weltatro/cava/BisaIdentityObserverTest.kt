package com.weltatro.cava

import app.ui.NativeHandle
import org.junit.Assert.assertFalse
import org.junit.Test

class BisaIdentityObserverTest {
    /** An observer that was never registered is not registered, and deregistering it is a no-op. */
    @Test
    fun unregisteredObserverDeregistersQuietly() {
        val observer = object : BisaIdentityObserver() {
            override fun onIdentitiesUpdated(identities: NativeHandle) {}
        }
        assertFalse(observer.getIsRegistered())
        observer.deregister()
        assertFalse(observer.getIsRegistered())
    }
}

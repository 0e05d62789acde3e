/*
 * Thin wrapper that passes consent signing, checks and descriptions for a NativeObject straight to
 * ConsentStep2. The companion's static functions expose the private check and describe helpers for
 * a given instance.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import java.util.concurrent.CompletableFuture

internal class ConsentSigner {
    /**
     * The future may be null, exactly as ConsentStep2 returns it.
     */
    fun signConsent(nativeObject: NativeObject, geolocation: Geolocation, text: String): CompletableFuture<Any>? {
        return ConsentStep2.signConsent(nativeObject, geolocation, text)
    }

    private fun hasValue(nativeObject: NativeObject): Boolean {
        return ConsentStep2.check(nativeObject)
    }

    private fun describe(nativeObject: NativeObject): String {
        return ConsentStep2.describe(nativeObject)
    }

    companion object {
        @JvmStatic
        fun isValid(self: ConsentSigner, nativeObject: NativeObject): Boolean = self.hasValue(nativeObject)

        @JvmStatic
        fun label(self: ConsentSigner, nativeObject: NativeObject): String = self.describe(nativeObject)
    }
}

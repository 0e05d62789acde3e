/*
 * Thin instance facade over ConsentStep. Signing a challenge with a geolocation returns
 * ConsentStep's future as is, and a static helper exposes the private result-code lookup for a
 * given instance.
 */
package app.ui

import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import java.util.concurrent.CompletableFuture

class ConsentSigner2 {
    fun signConsent(challenge: NativeObject, geolocation: Geolocation): CompletableFuture<Any> {
        return ConsentStep.signConsent(challenge, geolocation)
    }
    private fun codeOf(metadata: NativeObject): Int {
        return ConsentStep.resultCode(metadata)
    }
    companion object {
        @JvmStatic
        fun resultCodeOf(ptr: ConsentSigner2, metadata: NativeObject): Int {
            return ptr.codeOf(metadata)
        }
    }
}

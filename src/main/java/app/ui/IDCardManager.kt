/*
 * Native entry points on a NativeObject. The public calls activate/renew or deactivate an ID card
 * for a geolocation and return CompletableFutures. The private ones read settings, availability
 * and a status code, or apply a geolocation.
 */
package app.ui

import androidx.lifecycle.LiveData
import com.weltatro.bus.idcard.IDCardSettings
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.NativeObject
import com.weltatro.cava.steps.Step
import java.util.concurrent.CompletableFuture

class IDCardManager {
    companion object {
        /**
         * The result arrives through the returned future, not as a direct value.
         */
        @JvmStatic
        external fun activateOrRenew(nativeObject: NativeObject, geolocation: Geolocation): CompletableFuture<Step>

        @JvmStatic
        external fun deactivateIDCard(nativeObject: NativeObject, geolocation: Geolocation): CompletableFuture<Int>

        @JvmStatic
        private external fun getSettings(nativeObject: NativeObject): LiveData<IDCardSettings>

        @JvmStatic
        private external fun isAvailable(nativeObject: NativeObject): Boolean

        @JvmStatic
        private external fun getStatusCode(nativeObject: NativeObject): Int

        @JvmStatic
        private external fun applyGeolocation(nativeObject: NativeObject, geolocation: Geolocation)
    }
}

package app.ui

import android.app.Application
import android.os.Message
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.IDCardPresentationChallenge
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A card message whose native object is gone answers without calling into the native library
 * (a native call here would throw UnsatisfiedLinkError).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdCardControllerTest {
    private val here = Geolocation(59.33, 18.06, 12.0)

    @Test
    fun controllerWithoutCardIsInactiveAndStartsNothing() {
        val controller = IdCardController(Message.obtain(null, 0))
        assertFalse(controller.isActive)
        assertNull(controller.status)
        assertNull(controller.settings)
        assertNull(controller.activateOrRenew(here))
        assertNull(controller.deactivateIDCard(Geolocation.NO_LOCATION))
        controller.renew(here)
    }

    @Test
    fun presentationWithoutCardHasNoTextsAndNoBalls() {
        val challenge = IDCardPresentationChallenge(Message.obtain(null, 0))
        assertNull(challenge.title)
        assertNull(challenge.bytes)
        assertNull(challenge.state.value)
        assertNull(challenge.closeAndNotifyServer(here))
        assertNull(challenge.placeBallsOn(ArrayList(), 100, 100))
        assertNull(challenge.sendLocationTo(here))
    }
}

package app.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Message
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.application.Referrer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account keeps the link the app was started with: it opens the start page again, with its referrer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    @Test
    fun aStoredLinkComesBackToTheStartPageWithItsReferrerUntilCleared() {
        val context = RuntimeEnvironment.getApplication()
        val account = Account(SharedPreferencesWrapper(context))
        val link = Uri.parse("https://example.org/order?token=1")
        val referrer = Referrer(Uri.parse("android-app://org.example.shop"), "shop")
        val started = Intent(Intent.ACTION_VIEW, link)
        Referrer.putInIntent(started, referrer)
        account.storeIntent(started)

        val again = account.extractIntent(context)!!
        assertEquals(BankIDActivity.START_ACTIVITY, again.component!!.className)
        assertEquals(Intent.ACTION_VIEW, again.action)
        assertEquals(link, again.data)
        assertEquals(referrer, Referrer.fromIntent(again))

        account.clearPending()
        assertNull(account.extractIntent(context))
    }

    /** The core's ID card message that the settings keep gives the ID card settings their card's controller. */
    @Test
    fun theKeptIdCardMessageGivesOneCardControllerUntilDropped() {
        val account = Account(SharedPreferencesWrapper(RuntimeEnvironment.getApplication()))
        assertNull(account.currentCard())
        account.setReferrer(NativeMessage(Message.obtain()))
        val card = account.currentCard()!!
        assertSame(card, account.currentCard())
        account.setReferrer(NativeMessage(Message.obtain()))
        assertNotSame(card, account.currentCard())
        account.setReferrer(null)
        assertNull(account.currentCard())
    }
}

package com.weltatro.bus.activities

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import app.ui.Account
import app.ui.StartupCallback2
import com.weltatro.bus.activities.utils.SharedPreferencesWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ComposeLambdas
import support.ContentHost

/** The start page's content, as its onCreate sets it, is drawn through its surface and scaffold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupContentTest {
    @Test
    fun theStartPagesContentIsDrawn() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).get()
        startup.account = Account(SharedPreferencesWrapper(startup))
        // onCreate stops at BankIDApplication (GUIDE rule 1): its setContent call is made on a plain host
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ContentHost.setContent(host, ComposeLambdas.create(150165809, true, StartupCallback2(startup, 2)))
        shadowOf(Looper.getMainLooper()).idle()

        val content = host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val root = content.getChildAt(0) as ViewRootForTest
        assertTrue(root.semanticsOwner.unmergedRootSemanticsNode.children.isNotEmpty())
    }
}

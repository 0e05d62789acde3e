package app.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's theme hands its content the light or dark text and link colours, and sets the status bar to match. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {
    @Test
    fun lightAndDarkThemesGiveTheirColours() {
        for (dark in listOf(false, true)) {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            var text = Color.Unspecified
            var link = Color.Unspecified
            activity.setContent {
                AppTheme(darkTheme = dark) {
                    text = LocalContentColor.current
                    link = LocalLinkSpanStyle.current.color
                }
            }
            shadowOf(Looper.getMainLooper()).idle()

            val colors = if (dark) DarkAppColors else LightAppColors
            assertEquals(colors.textPrimary, text)
            assertEquals(colors.link.text, link)
            val bar = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            assertEquals(!dark, bar.isAppearanceLightStatusBars)
        }
    }
}

package com.weltatro.bus.activities.preferences.history

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.AppThemeKt
import app.ui.ComposableLambdas
import app.ui.HistoryDetailsContentKt
import app.ui.HistoryDetailsViewModel
import app.ui.LiveDataStates
import app.ui.ScreenScaffoldKt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.ComposeLambdas
import support.ContentHost

/**
 * Picking an event in the history opens the details screen with the event's details, and its content shows them.
 * The screen's onCreate stops at a hidden class name (GUIDE rule 1), so its model and written-out content are composed
 * here as onCreate does, on a plain activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryDetailsActivityTest {

    @Test
    fun thePickedEventOpensTheDetailsScreenWhichShowsItsDetails() {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).get()
        history.onEventSelected("Signed in at the bank, 10:42")
        val started = shadowOf(history).nextStartedActivity
        assertEquals(HistoryDetailsActivity::class.java.name, started.component?.className)

        val model = HistoryDetailsViewModel()
        model.show("History", started.getStringExtra(HistoryActivity.EXTRA_DETAIL))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ContentHost.setContent(activity, ComposeLambdas.create(1, true) { composer: Composer, _: Int ->
            val title = LiveDataStates.observeAsState(model.getTitle(), composer, 0)
            val details = LiveDataStates.observeAsState(model.getDetails(), composer, 0)
            AppThemeKt.AppTheme(false, false, ComposableLambdas.wrap(2, true, { screen: Composer, _: Int ->
                ScreenScaffoldKt.ScreenScaffold(
                    true, title.value, true, null, {}, false, false, null, null, null, null, null, PaddingValues(),
                    ComposableLambdas.wrap(3, true, { padding: PaddingValues, content: Composer, _: Int ->
                        HistoryDetailsContentKt.HistoryDetailsContent(details.value, Modifier.padding(padding), content, 0, 0)
                    }, screen, 54),
                    screen, 0, 0, 0
                )
            }, composer, 54), composer, 0, 3)
        })
        shadowOf(Looper.getMainLooper()).idle()

        val texts = semanticsNodes(activity.window.decorView)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("History", "Signed in at the bank, 10:42")))
    }

    private fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}

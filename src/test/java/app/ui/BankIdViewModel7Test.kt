package app.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankIdViewModel7Test {

    @Test
    fun locationExplainerTextsFollowItsVisibilityFlag() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[BankIdViewModel7::class.java]
        val messages = mutableListOf<String?>()
        val statuses = mutableListOf<String?>()
        model.message.observe(activity) { messages.add(it) }
        model.status.observe(activity) { statuses.add(it) }
        model.title.observe(activity) { }
        assertEquals(emptyList<String?>(), messages)

        model.setVisible(true)
        model.setVisible(false)

        // The texts are hidden strings (GUIDE rule 1): each change of the flag gives one decoded text.
        assertEquals(listOf("", ""), messages)
        assertEquals(listOf("", ""), statuses)
        // No watcher on the framework's Application: the title has no flow to name.
        assertNull(model.title.value)
    }
}

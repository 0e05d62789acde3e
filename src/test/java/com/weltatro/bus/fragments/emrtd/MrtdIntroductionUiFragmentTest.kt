package com.weltatro.bus.fragments.emrtd

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.IconCallback
import app.ui.IdCardIntroViewModel
import app.ui.MrtdIntroductionViewModel
import app.ui.Resumable
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrtdIntroductionUiFragmentTest {

    private val clicks = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val model = ViewModelProvider(activity)[MrtdIntroductionViewModel::class.java]
    private val fragment = MrtdIntroductionUiFragment().apply {
        presenter = object : IconCallback {
            override fun onEnter() { clicks += "enter" }
            override fun onBack() { clicks += "back" }
        }
    }

    private fun show(fragment: Fragment) {
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int): String = fragment.requireView().findViewById<TextView>(id).text.toString()
    private fun visibility(id: Int): Int = fragment.requireView().findViewById<View>(id).visibility

    @Test
    fun theFullIntroductionShowsItsTextsAndGoesOn() {
        model.heading = "Read your passport"
        model.bodyText = "Hold it to the phone"
        model.buttonText = "Start"
        show(fragment)
        assertEquals("Read your passport", text(R.id.textView2))
        assertEquals("Hold it to the phone", text(R.id.textView3))
        assertEquals("Start", text(R.id.button))
        assertEquals(View.VISIBLE, visibility(R.id.constraintLayout2))
        assertEquals(View.GONE, visibility(R.id.constraintLayout))
        assertEquals(View.GONE, visibility(R.id.textView4)) // no link text, no link line

        fragment.requireView().findViewById<View>(R.id.button).performClick()
        assertEquals(listOf("enter"), clicks)
    }

    @Test
    fun theMessageLayoutShowsInsteadAndGoesBack() {
        model.fullLayout = false
        model.messageText = "The order has expired"
        model.linkUrl = "Read more"
        model.buttonText = "Back"
        show(fragment)
        assertEquals("The order has expired", text(R.id.textView6))
        assertEquals("Read more", text(R.id.textView8))
        assertEquals(View.GONE, visibility(R.id.constraintLayout2))
        assertEquals(View.VISIBLE, visibility(R.id.constraintLayout))

        fragment.requireView().findViewById<View>(R.id.button2).performClick()
        assertEquals(listOf("back"), clicks)
    }

    @Test
    fun theIdCardIntroductionShowsItsTextsAndResumesTheScreen() {
        val idCard = ViewModelProvider(activity)[IdCardIntroViewModel::class.java]
        idCard.titleText = "Your ID card"
        idCard.headerText = "Before you start"
        idCard.actionText = "Continue"
        val card = MrtdIdCardIntroductionUiFragment()
        show(card)
        val view = card.requireView()
        assertEquals("Your ID card", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Before you start", view.findViewById<TextView>(R.id.primary_text).text.toString())
        assertEquals("Continue", view.findViewById<TextView>(R.id.button).text.toString())

        view.findViewById<View>(R.id.button).performClick() // lost while nothing is set to resume
        card.resumable = object : Resumable { override fun resume() { clicks += "resume" } }
        view.findViewById<View>(R.id.button).performClick()
        assertEquals(listOf("resume"), clicks)
    }
}

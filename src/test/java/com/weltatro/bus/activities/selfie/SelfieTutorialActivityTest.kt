package com.weltatro.bus.activities.selfie

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.weltatro.bus.R
import com.weltatro.bus.fragments.selfie.SelfieTutorialPageUiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfieTutorialActivityTest {

    private val PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): SelfieTutorialActivity = Robolectric.buildActivity(SelfieTutorialActivity::class.java).setup().get().also { idle() }

    private fun goToLastPage(activity: SelfieTutorialActivity) {
        val next = activity.findViewById<Button>(R.id.button)
        val titles = activity.resources.getStringArray(R.array.selfie_tutorial_titles)
        for (page in 1 until SelfieTutorialPageUiFragment.PAGE_COUNT) {
            assertEquals(View.VISIBLE, next.visibility)
            next.performClick()
            idle()
            assertEquals(page, activity.findViewById<ViewPager2>(R.id.pager).currentItem)
            assertEquals(titles[page], activity.findViewById<TextView>(R.id.title_text).text.toString())
        }
        assertEquals(View.GONE, next.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<Button>(R.id.second_button).visibility)
    }

    @Test
    fun thePagesAreGoneThroughAndTheLastOneStartsTheCapture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.pager).currentItem)
        goToLastPage(activity)

        activity.findViewById<Button>(R.id.second_button).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelfieTutorialActivity.CAPTURE_ACTIVITY, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutTheCameraTheStartButtonAsksForItFirst() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val activity = open()
        goToLastPage(activity)
        activity.findViewById<Button>(R.id.second_button).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(Manifest.permission.CAMERA), request.intent.getStringArrayExtra(PERMISSIONS)!!.toList())
        assertNull("the capture waits for the camera", shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun inLandscapeThePagesShowTheirOwnTitles() {
        val activity = open()
        SelfieTutorialActivity.viewModelOf(activity).setOrientation(Configuration.ORIENTATION_LANDSCAPE)
        idle()
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.title_text).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(R.id.textView).visibility)
    }
}

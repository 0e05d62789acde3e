package com.weltatro.bus.activities.preferences

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings screen under Robolectric: without the native library it closes in onCreate (result 0). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsActivityTest {

    @Test
    fun theResetEntryAsksFirstThenClearsTheApplicationsData() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        val manager = shadowOf(activity.getSystemService(ActivityManager::class.java))
        activity.onClickedDescribedAction()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(manager.isApplicationUserDataCleared)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.isApplicationUserDataCleared)

        activity.onReset()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.isApplicationUserDataCleared)
    }
}

package com.weltatro.bus.fragments.emrtd

import android.app.Application
import android.os.Looper
import android.util.Size
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.CaptureViewModel
import app.ui.ConfigHolder10
import app.ui.LifecycleCallbacks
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
class MrtdOcrUiFragmentTest {

    @Test
    fun whileScanningTheScanFrameSetsTheAreaTheRecognitionReads() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val clicks = mutableListOf<String>()
        val fragment = MrtdOcrUiFragment()
        fragment.lifecycleCallbacks = object : LifecycleCallbacks {
            override fun onCancel() { clicks += "close" }
            override fun onTorchClicked() {}
            override fun onRefocusClicked() { clicks += "secondary" }
            override fun onContinueClicked() { clicks += "next" }
            override fun dispatch(code: Int, vararg args: Any?): Any? = null
            override fun onHelpClicked() { clicks += "help" }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.ocr_next_button).visibility)
        view.findViewById<View>(R.id.ocr_help_button).performClick()
        view.findViewById<View>(R.id.ocr_close_button).performClick()
        assertEquals(listOf("help", "close"), clicks)

        // The camera gives 1000x750 frames; the scan frame starts 300 px down a preview 800 px high (portrait).
        val model = ViewModelProvider(activity, ConfigHolder10(null))[CaptureViewModel::class.java]
        model.viewSize.value = Size(1000, 750)
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.ocr_scan_frame).y = 300f
        view.findViewById<View>(R.id.ocr_preview_view).layout(0, 0, 600, 800)
        assertEquals(Size(375, 750), model.previewSize.value)
    }
}

package com.weltatro.bus.activities.selfie

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.SelfieTutorialListener
import app.ui.SelfieTutorialViewModel
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.selfie.SelfieTutorialUiFragment

/**
 * The selfie tutorial: its pages are gone through with the next button; on the last page the start
 * button asks for the camera and opens the selfie capture. The capture's result is this screen's.
 */
class SelfieTutorialActivity : BankIDActivity(), SelfieTutorialListener {

    private val viewModel by lazy { viewModelOf(this) }

    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(this, it) }

    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) startCapture() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfie_tutorial)
        (fragmentHost().findFragmentById(R.id.selfie_tutorial_fragment) as SelfieTutorialUiFragment).listener = this
    }

    override fun onNextClicked() = viewModel.nextPage()

    override fun onBackClicked() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCapture()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCapture() {
        captureLauncher.launch(Intent().setClassName(this, CAPTURE_ACTIVITY))
    }

    companion object {
        /** The selfie capture screen, opened by name until it is in the build. */
        const val CAPTURE_ACTIVITY = "com.weltatro.bus.activities.selfie.SelfieCaptureActivity"

        @JvmStatic
        fun viewModelOf(activity: SelfieTutorialActivity): SelfieTutorialViewModel =
            ViewModelProvider(activity)[SelfieTutorialViewModel::class.java]

        @JvmStatic
        fun handleActivityResult(activity: SelfieTutorialActivity, result: ActivityResult) {
            activity.setResult(result.resultCode)
            activity.finish()
        }
    }
}

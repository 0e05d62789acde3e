package com.weltatro.bus.activities.selfie

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.SelfieTermsUiFragment
import core.Session
import vh.SelfieTermsListener

/**
 * The selfie terms: once the user accepts them the flow's selfie step is told so and the tutorial
 * opens; a user under age is sent to the under-age terms instead. The opened screen's result is the
 * result of this one.
 */
class SelfieTermsActivity : BankIDActivity(), SelfieTermsListener {

    private val flowLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(this, it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selfie_terms)
        (fragmentHost().findFragmentById(R.id.selfie_terms_fragment) as SelfieTermsUiFragment).listener = this
    }

    override fun onAcceptedChanged(accepted: Boolean) {}

    override fun onAccept() {
        val step = Session.selfieStep
        if (step != null && step.isUnderAge()) {
            flowLauncher.launch(Intent(this, SelfieTermsUnderAgeActivity::class.java))
        } else {
            step?.acceptTerms()
            flowLauncher.launch(Intent(this, SelfieTutorialActivity::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun handleActivityResult(activity: SelfieTermsActivity, result: ActivityResult) {
            activity.setResult(result.resultCode)
            activity.finish()
        }
    }
}

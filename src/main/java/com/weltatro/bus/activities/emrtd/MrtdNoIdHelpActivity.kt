package com.weltatro.bus.activities.emrtd

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.emrtd.MrtdNoIdHelpUiFragment
import com.weltatro.cava.steps.Step
import app.ui.ActivityDecorator
import app.ui.CancelledState
import app.ui.DelegatingJobWrapper
import app.ui.EventContextFactory
import app.ui.EventKey
import app.ui.EventQueueKt
import app.ui.ExitCheckState
import app.ui.HelpFlowStep
import app.ui.LayoutIds9
import app.ui.MrtdSession
import app.ui.NoIdHelpViewModel
import app.ui.NoIdHelpViewModelFactory
import app.ui.SeedProvider
import app.ui.StringDecoder
import app.ui.ViewModelResolver

/**
 * Help screen shown when the user has no suitable identity document.
 */
class MrtdNoIdHelpActivity : MrtdHelpBaseActivity(), DelegatingJobWrapper {
  override val resId = LayoutIds9.idm_mrtd_no_id_help_activity
  private val viewModel: NoIdHelpViewModel by lazy {
    ViewModelResolver(this, NoIdHelpViewModelFactory(session)).resolve(NoIdHelpViewModel::class.java)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ActivityDecorator.apply(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActivityDecorator.apply(this)
    viewModel.loadStateLive().observe(this) { state ->
      when (state) {
        HelpFlowStep.FIRST -> {
          showSpinner()
        }
        HelpFlowStep.SECOND -> {
          hideSpinner()
          finishFlow()
        }
        else -> { }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    EventQueueKt.post(EventKey.LOAD, viewModel.userId)
  }

  override fun findFragment(): Fragment? {
    return noIdFragment()
  }

  override fun setupViews() {
    updateTitle()
  }

  fun updateTitle() {
    title = viewModel.titleText
  }

  private fun finishFlow() {
    when (session.currentStep()) {
      is MrtdSession -> {
        session.setSessionState(null)
      }
      is CancelledState -> {
        session.setCancelledState(null)
        session.setCancelReason(null)
        session.setCancelStep(null)
      }
    }

    setResult(12)
    finish()
  }

  override fun onCloseClicked() {
    closeHelp()
  }

  override fun onCancel() {
    EventQueueKt.post(EventKey.CANCEL, EventContextFactory.create(session))
    val step = session.currentStep()
    if (step is Step && step.currentState() is ExitCheckState) {
      viewModel.confirmExit()
    } else {
      val intent = Intent(this, MrtdCancelledHelpActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
      launchActivity(intent, helpRequestCode())
      finish()
    }
  }

  fun noIdFragment(): MrtdNoIdHelpUiFragment? {
    // The fragment tag is stored encoded and decoded here.
    val seed = SeedProvider.seed()
    val fragment = fragmentHost().findFragmentByTag(
      StringDecoder.decode("", ((seed or 0x21c) and (seed.inv() or (540).inv())).toShort())
    )
    return fragment as? MrtdNoIdHelpUiFragment
  }

  override fun onHelpButtonClickTarget() {
    noIdFragment()?.also { it.onLinkClick(this) }
  }

  override fun startIdRequirementsHelp() {
    launchActivity(Intent(this, MrtdIdRequirementsHelpActivity::class.java), helpRequestCode())
  }
}

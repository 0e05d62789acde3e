/*
 * Shows help for users without a suitable identity document and routes them onward. A
 * factory-built view model drives a load state: FIRST shows loading, and SECOND hides it, clears
 * the flow's session or cancel data and finishes with result 12. Cancelling either confirms exit
 * through the view model or hands over to the cancelled-help screen. The fragment, found by a
 * runtime-decoded tag, receives this activity as its listener.
 */
package com.weltatro.bus.activities.emrtd

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.MrtdNoIdHelpUiFragment
import com.weltatro.cava.steps.Step
import app.ui.ActivityDecorator
import app.ui.CancelledState
import app.ui.EventContextFactory
import app.ui.EventKey
import app.ui.EventQueue
import app.ui.ExitCheckState
import app.ui.HelpFlowStep
import app.ui.LayoutIds9
import app.ui.MrtdSession
import app.ui.NoIdHelpViewModel
import app.ui.NoIdHelpViewModelFactory
import app.ui.SeedProvider
import app.ui.StringDecoder
import androidx.lifecycle.ViewModelProvider as ViewModelResolver
import vh.MrtdNoIdHelpListener

/**
 * Help screen shown when the user has no suitable identity document.
 */
class MrtdNoIdHelpActivity : MrtdHelpBaseActivity(), MrtdNoIdHelpListener {
  override fun getLayoutId() = LayoutIds9.idm_mrtd_no_id_help_activity
  private val viewModel: NoIdHelpViewModel by lazy {
    ViewModelResolver(this, NoIdHelpViewModelFactory(mrtdFlow)).get(NoIdHelpViewModel::class.java)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Reapplied here because a handled configuration change does not recreate the activity, so the
    // decoration done in onCreate would not run again.
    ActivityDecorator.decorate(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActivityDecorator.decorate(this)
    // The observer is bound to this activity's lifecycle, and states other than FIRST and SECOND
    // are ignored.
    viewModel.loadStateLive().observe(this) { state ->
      when (state) {
        HelpFlowStep.FIRST -> {
          showLoading()
        }
        HelpFlowStep.SECOND -> {
          hideLoading()
          finishFlow()
        }
        else -> { }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Posted on every start, so returning to the screen posts LOAD again.
    EventQueue.postKey(EventKey.LOAD, viewModel.userId)
  }

  override fun findFragment(): Fragment? {
    return noIdFragment()
  }

  override fun getHelpContent() {
    updateTitle()
  }

  fun updateTitle() {
    title = viewModel.titleText
  }

  private fun finishFlow() {
    // Only a session or a cancelled state is cleared; any other state is left unchanged before
    // finishing.
    when (mrtdFlow.getCurrentState()) {
      is MrtdSession -> {
        mrtdFlow.setMrtdSession(null)
      }
      is CancelledState -> {
        mrtdFlow.setCancelledState(null)
        mrtdFlow.setCancelReason(null)
        mrtdFlow.setReadResult(null)
      }
    }

    setResult(12)
    finish()
  }

  override fun onCloseClicked() {
    closeHelp()
  }

  override fun onCancel() {
    EventQueue.postKey(EventKey.CANCEL, EventContextFactory.fragmentEventContext(mrtdFlow))
    val step = mrtdFlow.getCurrentState()
    // Exit is confirmed in place only when the current state is a Step whose inner state is an
    // ExitCheckState.
    if (step is Step && step.currentState() is ExitCheckState) {
      viewModel.confirmExit()
    } else {
      val intent = Intent(this, MrtdCancelledHelpActivity::class.java)
      // Forwarding sends the cancelled-help screen's result to this activity's caller, which is
      // needed because this activity finishes right after starting it.
      intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
      startActivityFor(intent, navigationMode())
      finish()
    }
  }

  fun noIdFragment(): MrtdNoIdHelpUiFragment? {
    // The fragment tag is stored encoded and decoded here.
    val seed = SeedProvider.seed()
    // Since (s or k) and (s.inv() or k.inv()) equals s xor k, the decoding key is the seed xor
    // 0x21c, cut to 16 bits.
    val fragment = fragmentHost().findFragmentByTag(
      StringDecoder.decode("", ((seed or 0x21c) and (seed.inv() or (540).inv())).toShort())
    )
    return fragment as? MrtdNoIdHelpUiFragment
  }

  override fun setupViews() {
    noIdFragment()?.also { it.listener = this }
  }

  override fun startIdRequirementsHelp() {
    startActivityFor(Intent(this, MrtdIdRequirementsHelpActivity::class.java), navigationMode())
  }
}

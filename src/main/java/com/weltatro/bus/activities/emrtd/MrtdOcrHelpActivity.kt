package com.weltatro.bus.activities.emrtd

import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.emrtd.MrtdOcrHelpUiFragment
import app.ui.AnalyticsEvent
import app.ui.EventContextFactory
import app.ui.EventQueueKt
import app.ui.LayoutIds9
import app.ui.LocalizedStrings
import app.ui.OcrHelpContract
import app.ui.OcrHelpViewModelFactory
import app.ui.ScanEvent
import app.ui.SeedGenerator
import app.ui.StringCipher
import app.ui.ViewModelResolver

/**
 * Help screen for the OCR step of the eMRTD flow.
 */
class MrtdOcrHelpActivity : MrtdHelpBaseActivity(), OcrHelpContract {
  private val viewModel: LocalizedStrings by lazy {
    ViewModelResolver(this, OcrHelpViewModelFactory(session)).resolve(LocalizedStrings::class.java)
  }
  override val resId = LayoutIds9.idm_mrtd_ocr_help_activity

  override fun onStart() {
    super.onStart()
    val scanEvent = session.ocrScanEvent()
    when (scanEvent) {
      ScanEvent.FIRST, ScanEvent.SECOND -> {
        EventQueueKt.postWithState(AnalyticsEvent.OCR_HELP, scanEvent, EventContextFactory.create(session))
      }
      else -> {
        closeHelp()
      }
    }
  }

  override fun findFragment(): Fragment? {
    return ocrFragment()
  }

  fun ocrFragment(): MrtdOcrHelpUiFragment? {
    // The fragment tag is stored encoded and decoded here.
    val seed = SeedGenerator.seed()
    val fragment = fragmentHost().findFragmentByTag(
      StringCipher.decode("", (((4868).inv() and seed) or (seed.inv() and 0x1304)).toShort())
    )
    return fragment as? MrtdOcrHelpUiFragment
  }

  override fun onHelpButtonClickTarget() {
    ocrFragment()?.also { it.setHelpListener(this) }
  }

  override fun setupViews() {
    updateTitle()
  }

  fun updateTitle() {
    title = viewModel.titleText
  }

  override fun onFinish() {
    closeHelp()
  }
}

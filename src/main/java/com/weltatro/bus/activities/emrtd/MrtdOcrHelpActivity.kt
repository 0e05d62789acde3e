/*
 * Shows help for the OCR step. When started, it posts an OCR_HELP analytics event if the flow's
 * OCR scan event is FIRST or SECOND, and closes the help otherwise. The fragment, found by a tag
 * decoded at runtime, gets this activity as its presenter, and the title comes from a view model
 * built with the application's account.
 */
package com.weltatro.bus.activities.emrtd

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider as ViewModelResolver
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.fragments.emrtd.MrtdOcrHelpUiFragment
import app.ui.AnalyticsEvent
import app.ui.EventContextFactory
import app.ui.EventQueue
import app.ui.HelpViewModelFactory
import app.ui.LayoutIds9
import app.ui.LocalizedStrings
import app.ui.OcrHelpContract
import app.ui.ScanEvent
import app.ui.SeedGenerator
import app.ui.StringCipher

/**
 * Help screen for the OCR step of the eMRTD flow.
 */
class MrtdOcrHelpActivity : MrtdHelpBaseActivity(), OcrHelpContract {
  private val viewModel: LocalizedStrings by lazy {
    // If the application is not a BankIDApplication, the safe cast yields null, so the factory
    // receives a null account.
    ViewModelResolver(this, HelpViewModelFactory((application as? BankIDApplication)?.account)).get(LocalizedStrings::class.java)
  }
  override fun getLayoutId() = LayoutIds9.idm_mrtd_ocr_help_activity

  override fun onStart() {
    super.onStart()
    val scanEvent = mrtdFlow.ocrScanEvent
    when (scanEvent) {
      ScanEvent.FIRST, ScanEvent.SECOND -> {
        EventQueue.postScanned(AnalyticsEvent.OCR_HELP, scanEvent, EventContextFactory.fragmentEventContext(mrtdFlow))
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
    // The two masked terms are complementary, so the key equals the seed xor 0x1304, truncated to
    // 16 bits.
    val fragment = fragmentHost().findFragmentByTag(
      StringCipher.decode("", (((4868).inv() and seed) or (seed.inv() and 0x1304)).toShort())
    )
    return fragment as? MrtdOcrHelpUiFragment
  }

  override fun setupViews() {
    ocrFragment()?.also { it.presenter = this }
  }

  override fun getHelpContent() {
    updateTitle()
  }

  fun updateTitle() {
    title = viewModel.title
  }

  override fun onFinish() {
    closeHelp()
  }
}

package com.weltatro.bus.activities.emrtd

import androidx.fragment.app.Fragment
import app.ui.AnalyticsEvent
import app.ui.CharCodec
import app.ui.CodePointIterator
import app.ui.EventContextFactory
import app.ui.EventQueueKt
import app.ui.LayoutIds9
import app.ui.NfcHelpViewModelFactory
import app.ui.Resettable3
import app.ui.ScanEvent
import app.ui.SeedSource
import app.ui.SettingsRecord
import app.ui.ViewModelResolver
import com.weltatro.bus.fragments.emrtd.MrtdNfcHelpUiFragment

/**
 * Help screen for the NFC step of the eMRTD flow.
 */
class MrtdNfcHelpActivity : MrtdHelpBaseActivity(), Resettable3 {
  private val viewModel: SettingsRecord by lazy {
    ViewModelResolver(this, NfcHelpViewModelFactory(session)).resolve(SettingsRecord::class.java)
  }
  override val resId = LayoutIds9.idm_mrtd_nfc_help_activity

  override fun onStart() {
    super.onStart()
    val scanEvent = session.nfcScanResult()?.lastScanEvent()
    when (scanEvent) {
      ScanEvent.FIRST, ScanEvent.SECOND -> {
        EventQueueKt.postWithState(AnalyticsEvent.NFC_HELP, scanEvent, EventContextFactory.create(session))
      }
      else -> {
        closeHelp()
      }
    }
  }

  override fun findFragment(): Fragment? {
    return helpFragment()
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

  fun helpFragment(): MrtdNfcHelpUiFragment? {
    // The fragment tag is stored encoded and decoded here.
    val seed = SeedSource.seed()
    val offset = (((-27584).inv() and seed) or (seed.inv() and 0x6bbf.inv())).toShort()
    val salt = (SeedSource.seed() xor 0xffffef3a.toInt()).toShort()
    val codePoints = IntArray("".length)
    val iterator = CodePointIterator("")
    var length = 0
    while (iterator.hasNext()) {
      val code = iterator.nextCodePoint()
      val codec = CharCodec.forCode(code)
      val decoded = codec.decode(code)
      val shift = (offset.toInt() and length) + (offset.toInt() or length)
      codePoints[length] = codec.encode((shift and decoded) + (shift or decoded) + salt)
      length = (length and 1) + (length or 1)
    }
    val fragment = fragmentHost().findFragmentByTag(String(codePoints, 0, length))
    return fragment as? MrtdNfcHelpUiFragment
  }

  override fun onHelpButtonClickTarget() {
    helpFragment()?.also { it.setHelper(this) }
  }
}

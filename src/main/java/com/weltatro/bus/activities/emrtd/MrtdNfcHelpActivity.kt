/*
 * Shows help for the NFC step. When started, it posts an NFC_HELP analytics event if the flow's
 * NFC scan event is FIRST or SECOND, and otherwise closes the help at once. The hosted help
 * fragment is found by a tag decoded at runtime from a seed, and setupViews passes it this
 * activity as its helper. The title is read from a lazily created view model.
 */
package com.weltatro.bus.activities.emrtd

import androidx.fragment.app.Fragment
import app.ui.AnalyticsEvent
import shared.CharCodec
import app.ui.CodePointIterator
import app.ui.EventContextFactory
import app.ui.EventQueue
import app.ui.LayoutIds9
import app.ui.Resettable3
import app.ui.ScanEvent
import app.ui.SeedSource
import app.ui.SettingsRecord
import androidx.lifecycle.ViewModelProvider as ViewModelResolver
import com.weltatro.bus.fragments.emrtd.MrtdNfcHelpUiFragment

/**
 * Help screen for the NFC step of the eMRTD flow.
 */
class MrtdNfcHelpActivity : MrtdHelpBaseActivity(), Resettable3 {
  /**
   * Created on first access through the activity-scoped view model provider, so each call to
   * updateTitle reads the same instance.
   */
  private val viewModel: SettingsRecord by lazy {
    ViewModelResolver(this).get(SettingsRecord::class.java)
  }
  override fun getLayoutId() = LayoutIds9.idm_mrtd_nfc_help_activity

  override fun onStart() {
    super.onStart()
    val scanEvent = mrtdFlow.nfcScanEvent
    when (scanEvent) {
      ScanEvent.FIRST, ScanEvent.SECOND -> {
        EventQueue.postScanned(AnalyticsEvent.NFC_HELP, scanEvent, EventContextFactory.fragmentEventContext(mrtdFlow))
      }
      else -> {
        closeHelp()
      }
    }
  }

  override fun findFragment(): Fragment? {
    return helpFragment()
  }

  override fun getHelpContent() {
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
    // Offset and salt are 16-bit keys, each derived from a fresh seed value combined bitwise with
    // a fixed mask.
    val offset = (((-27584).inv() and seed) or (seed.inv() and 0x6bbf.inv())).toShort()
    val salt = (SeedSource.seed() xor 0xffffef3a.toInt()).toShort()
    val codePoints = IntArray("".length)
    val iterator = CodePointIterator("")
    var length = 0
    while (iterator.hasNext()) {
      val code = iterator.nextCodePoint()
      val codec = CharCodec.forCodePoint(code)
      val decoded = codec.decode(code)
      // Because (a and b) + (a or b) equals a + b, shift is offset plus the current index, so each
      // code point is moved by its position plus salt.
      val shift = (offset.toInt() and length) + (offset.toInt() or length)
      codePoints[length] = codec.encode((shift and decoded) + (shift or decoded) + salt)
      // The same identity advances length by exactly one; for example, 3 gives (3 and 1) + (3 or
      // 1) = 1 + 3 = 4.
      length = (length and 1) + (length or 1)
    }
    // Only the first length code points form the tag, and a missing or differently typed fragment
    // gives null.
    val fragment = fragmentHost().findFragmentByTag(String(codePoints, 0, length))
    return fragment as? MrtdNfcHelpUiFragment
  }

  override fun setupViews() {
    helpFragment()?.also { it.setHelper(this) }
  }
}

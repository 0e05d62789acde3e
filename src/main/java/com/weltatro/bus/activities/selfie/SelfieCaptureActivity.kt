/*
 * Runs a full-screen selfie capture screen on the front camera. On start it builds a camera
 * preview controller, and once the controller's check passes, captured bitmaps go to a shared view
 * model. The view model's state drives navigation: a completed capture opens the validation
 * screen, and each failure shows flow 151 or 161, whose positive button finishes the activity.
 * While capturing, every phase update is posted as an analytics hint. onStop clears the controller
 * and resets the view model, so the next onStart can build a fresh controller.
 */
package com.weltatro.bus.activities.selfie

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.selfie.SelfieCaptureUiFragment
import androidx.camera.core.CameraSelector
import app.ui.ActivityHelper
import app.ui.AnalyticsEvent as AnalyticsEvent2
import app.ui.CameraPreviewComponent
import app.ui.CameraPreviewController
import app.ui.NullObject as CaptureCompleted
import app.ui.ValueBox4 as CaptureFailed
import app.ui.CaptureFailureReason
import app.ui.Phase
import app.ui.EmptyState3 as CapturingState
import app.ui.CharCodec
import app.ui.ClassNameDecoder
import app.ui.CryptoProvider
import app.ui.EventContextFactory
import app.ui.EventQueue
import app.ui.GeneralCaptureError
import app.ui.KeySeed
import app.ui.KeyedStringDecoder
import app.ui.LayoutIds
import app.ui.MaskSeed
import app.ui.MethodNameDecoder
import app.ui.NoopScope
import app.ui.OffsetSeed
import app.ui.PivotSeed
import app.ui.ResultBox as RejectedCaptureError
import app.ui.SaltSeed
import app.ui.ScanViewModel2
import app.ui.SelfieCaptureCallbacks
import app.ui.ShiftSeed
import app.ui.StateListener4
import app.ui.StringCrypt
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.SystemBars
import androidx.lifecycle.ViewModelProvider as ViewModelLocator
import app.ui.vibrate
import java.lang.reflect.InvocationTargetException

class SelfieCaptureActivity : BankIDActivity(), StateListener4, ActivityHelper {

  /**
   * Null means no capture is running. onStartCamera only creates a controller while this is null,
   * and handleBitmap(null) sets it back to null.
   */
  private var cameraController: CameraPreviewController? = null
  private var eventContext: EventContextFactory? = null
  /**
   * Lazy, so the provider is first queried from onCreate, after the activity is attached; every
   * observer below reads the same instance.
   */
  internal val viewModel: ScanViewModel2 by lazy {
    ViewModelLocator(this).get(ScanViewModel2::class.java)
  }
  private val callbacks = SelfieCaptureCallbacks(this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(LayoutIds.selfieCapture)

    val window = window
    window.attributes.screenBrightness = 1F
    // Writing the attributes back is what makes the window apply the full-brightness value set on
    // its layout params.
    window.attributes = window.attributes

    // Every analytics post passes this context, so events depend on onCreate having run first.
    eventContext = EventContextFactory.from(session)

    // If the fragment is not attached under its tag, the safe call skips this registration.
    fragment?.cameraStateField = this

    viewModel.state.observe(this) { state ->
      if (state is CaptureCompleted) {
        EventQueue.postKey(AnalyticsEvent2.CAPTURE_COMPLETED, eventContext)
        openValidation()
      } else if (state is CaptureFailed) {
        // Only these two error types have branches; any other failure value leaves the screen as
        // it is.
        when (state.value) {
          is GeneralCaptureError -> findFlow(151).start(this)
          is RejectedCaptureError -> {
            // The rejection reason is logged before flow 161 is shown.
            handleResult((state.value as RejectedCaptureError).value)
            findFlow(161).start(this)
          }
        }
      }
    }
    viewModel.phase.observe(this) { hint ->
      if (viewModel.state.value is CapturingState) {
        // Hints count only while capturing; a null phase value would throw here.
        trackHint(hint!!)
      }
    }

    title = viewModel.label

    SystemBars.applyFullscreen(this)
    SystemBars.applyLightIcons(this)
    SystemBars.setScrimAlpha(this, 0F)
  }

  private fun onHelpRequested() {
    if (viewModel.state.value is CapturingState) {
      // The camera is stopped before the help screen is launched.
      cameraController?.stop()
      val intent = Intent(this, SelfieCaptureHelpActivity::class.java)
      val offsetSeed = OffsetSeed.value()
      // Resolves a class, a parameter type and a method name from encoded strings, then calls that
      // method on this activity with the help intent.
      val owner = Class.forName(
        StringCrypt.decode("", ((offsetSeed or 0xe10) and (offsetSeed.inv() or 3600.inv())).toShort())
      )
      val parameterTypes = arrayOfNulls<Class<*>>(1)
      val pivotSeed = PivotSeed.value()
      val offset = ((31358.inv() and pivotSeed) or (pivotSeed.inv() and 0x7a7e)).toShort()
      val step = (PivotSeed.value() xor 0x2bdd).toShort()
      val codePoints = IntArray("".length)
      val cursor = StringCursor("")
      var index = 0
      while (cursor.hasNext()) {
        val codePoint = cursor.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        val value = codec.toIndex(codePoint)
        val key = KeyedStringDecoder.KEY[index % KeyedStringDecoder.KEY.size].toInt()
        // Adds offset to index * step through carry propagation.
        var sum = index * step
        // Worked case: sum 3 and carry 5 go through (6, 2), then (4, 4), then (0, 8), and end at
        // sum 8 with carry 0.
        var carry = offset.toInt()
        while (carry != 0) {
          val partial = sum xor carry
          carry = (sum and carry) shl 1
          sum = partial
        }
        // (key or sum) and (key.inv() or sum.inv()) equals key xor sum; for example, key 6 and sum
        // 3 give 7 and ~2, which is 5.
        codePoints[index] = codec.fromIndex(value - ((key or sum) and (key.inv() or sum.inv())))
        index++
      }
      parameterTypes[0] = Class.forName(String(codePoints, 0, index))
      val args = arrayOf<Any?>(intent)
      val saltSeed = SaltSeed.value()
      // Invokes an encoded method of this activity with the help intent.
      val method = owner.getMethod(
        MethodNameDecoder.decode("", ((saltSeed or 0x5a8d) and (saltSeed.inv() or 23181.inv())).toShort()),
        *parameterTypes
      )
      try {
        method.isAccessible = true
        method.invoke(this, *args)
      } catch (e: InvocationTargetException) {
        // Rethrows what the invoked method itself threw rather than the reflection wrapper; if
        // there is no cause, the !! throws instead.
        throw e.cause!!
      }
    }
  }

  override fun onOptionsItemSelected(menuItem: MenuItem): Boolean =
    if (menuItem.itemId == android.R.id.home) {
      onFinish()
      true
    } else {
      super.onOptionsItemSelected(menuItem)
    }

  override fun onStart() {
    super.onStart()
    // Called on every start, but onStartCamera only acts when no controller exists and the state
    // is NoopScope.
    onStartCamera()
    EventQueue.postKey(AnalyticsEvent2.SCREEN_SHOWN, eventContext)
  }

  override fun onStop() {
    super.onStop()
    // Passing null drops the controller reference, and reset returns the view model to its start
    // state, so capture can begin again.
    handleBitmap(null)
    viewModel.reset()
  }

  override fun onPositiveButtonClick(requestId: Int) {
    when (requestId) {
      // Both failure flows end the screen from their positive button.
      151,
      161 -> onFinish()
      else -> super.onPositiveButtonClick(requestId)
    }
  }

  override fun onReset() {
    // onReset leads to the help screen.
    onHelpRequested()
  }

  override fun onFinish() {
    // The guard keeps a second call from finishing twice; result 0 is the platform's
    // RESULT_CANCELED value.
    if (!isFinishing) {
      setResult(0)
      finishWith(navigationMode())
    }
  }

  private fun openValidation() {
    val intent = Intent(this, SelfieValidationActivity::class.java)
    // 33554432 is FLAG_ACTIVITY_FORWARD_RESULT, so the validation screen's result goes to this
    // activity's caller, and this activity can finish right away.
    intent.flags = 33554432
    val saltSeed = SaltSeed.value()
    val owner = Class.forName(
      ClassNameDecoder.decode("", ((saltSeed or 0x1025) and (saltSeed.inv() or 4133.inv())).toShort())
    )
    val parameterTypes = arrayOf<Class<*>>(
      Class.forName(StringDecoder.decode("", (SaltSeed.value() xor 0x1c8d).toShort()))
    )
    val args = arrayOf<Any?>(intent)
    val offset = (ShiftSeed.value() xor 0xffffb035.toInt()).toShort()
    val shiftSeed = ShiftSeed.value()
    val base = (((-5185).inv() and shiftSeed) or (shiftSeed.inv() and 0x1440.inv())).toShort()
    val codePoints = IntArray("".length)
    val cursor = StringCursor("")
    var index = 0
    while (cursor.hasNext()) {
      val codePoint = cursor.nextCodePoint()
      val codec = CharCodec.forCodePoint(codePoint)
      val value = codec.toIndex(codePoint)
      // (a and b) + (a or b) equals a + b; for example, 5 and 3 give 1 + 7 = 8. Each code point
      // therefore becomes offset + index + value + base.
      val shift = (offset.toInt() and index) + (offset.toInt() or index)
      codePoints[index] = codec.fromIndex((shift and value) + (shift or value) + base)
      index++
    }
    // Invokes an encoded method of this activity with the validation intent.
    val method = owner.getMethod(String(codePoints, 0, index), *parameterTypes)
    try {
      method.isAccessible = true
      method.invoke(this, *args)
    } catch (e: InvocationTargetException) {
      throw e.cause!!
    }
    // Passing zero for both animations makes the switch to validation show no transition.
    overridePendingTransition(0, 0)
    finish()
  }

  private fun onStartCamera() {
    // The NoopScope check keeps a finished or failed capture from restarting the camera by itself.
    if (cameraController == null && viewModel.state.value is NoopScope) {
      val payload = session.request?.payload
      val keySeed = KeySeed.value()
      val keySeed2 = KeySeed.value()
      // The context is obtained reflectively through an encoded class and method name.
      val contextOwner = Class.forName(
        StringCrypt.decodeWithKeys(
          "",
          ((keySeed or 0xffff9371.toInt()) and (keySeed.inv() or (-27791).inv())).toShort(),
          ((keySeed2 or 0xffffc81d.toInt()) and (keySeed2.inv() or (-14307).inv())).toShort()
        )
      )
      val maskSeed = MaskSeed.value()
      val contextGetter = contextOwner.getMethod(
        StringDecoder.decodeWithKeys(
          "",
          ((maskSeed or 0xffffd0fa.toInt()) and (maskSeed.inv() or (-12038).inv())).toShort(),
          (MaskSeed.value() xor 0xffffb35c.toInt()).toShort()
        )
      )
      val contextValue = try {
        contextGetter.isAccessible = true
        contextGetter.invoke(this)
      } catch (e: InvocationTargetException) {
        throw e.cause!!
      }
      // The reflected result must be a Context, or the cast throws.
      val context = contextValue as Context
      // The !! fails if the UI fragment is not attached under its tag.
      val preview = CameraPreviewComponent(
        context,
        fragment!!,
        fragment?.getPreviewView(),
        CameraSelector.DEFAULT_FRONT_CAMERA,
      )
      // The controller starts at once, and its results come back through callbacks.
      cameraController = CameraPreviewController(
        preview,
        CryptoProvider(this, payload),
        callbacks,
      ).also { it.start() }
    }
  }

  internal fun handleBitmap(bitmap: Bitmap?) {
    // Null is the signal used by onStop to discard the controller.
    if (bitmap == null) {
      cameraController = null
      return
    }

    // A frame is used only if a controller exists and its check passed. The controller is stopped
    // first, then a 200 ms vibration gives feedback, and the bitmap goes to the view model.
    if (cameraController?.isCheckPassed() == true) {
      cameraController?.stop()
      vibrate(200L, this)
      viewModel.submitBitmap(bitmap)
    }
  }

  /**
   * Looked up on every access; the value is null when no fragment has the tag or the fragment has
   * another type.
   */
  private val fragment: SelfieCaptureUiFragment?
    get() = fragmentHost().findFragmentByTag(
      KeyedStringDecoder.decode("", (MaskSeed.value() xor 0xffffa921.toInt()).toShort())
    ) as? SelfieCaptureUiFragment

  private fun trackHint(hint: Phase) {
    val event = when (hint) {
      // (no phase of the capture tells of these: it finds no face, several faces, closed eyes, light or blur
      // by themselves) CaptureHint.NO_FACE -> AnalyticsEvent2.HINT_NO_FACE
      // CaptureHint.MULTIPLE_FACES -> AnalyticsEvent2.HINT_MULTIPLE_FACES
      Phase.TOO_FAR -> AnalyticsEvent2.HINT_TOO_FAR
      Phase.TOO_CLOSE -> AnalyticsEvent2.HINT_TOO_CLOSE
      Phase.NOT_CENTERED -> AnalyticsEvent2.HINT_NOT_CENTERED
      Phase.TILTED -> AnalyticsEvent2.HINT_HEAD_TILTED
      Phase.NOT_FRONTAL -> AnalyticsEvent2.HINT_HEAD_TURNED
      // CaptureHint.EYES_CLOSED -> AnalyticsEvent2.HINT_EYES_CLOSED
      // CaptureHint.TOO_DARK -> AnalyticsEvent2.HINT_TOO_DARK
      // CaptureHint.TOO_BRIGHT -> AnalyticsEvent2.HINT_TOO_BRIGHT
      // CaptureHint.BLURRY -> AnalyticsEvent2.HINT_BLURRY
      Phase.PARTLY_HIDDEN -> AnalyticsEvent2.HINT_FACE_COVERED
      Phase.HOLDING -> AnalyticsEvent2.HINT_HOLD_STILL
      else -> AnalyticsEvent2.HINT_OTHER
    }
    // Phases without their own event are posted as HINT_OTHER.
    EventQueue.postKey(event, eventContext)
  }

  private fun handleResult(result: Any?) {
    // Only timeout and liveness failures produce an event; any other reason posts nothing.
    when (result) {
      CaptureFailureReason.TIMEOUT -> EventQueue.postKey(AnalyticsEvent2.REJECTED_TIMEOUT, eventContext)
      CaptureFailureReason.LIVENESS_FAILED -> EventQueue.postKey(AnalyticsEvent2.REJECTED_LIVENESS, eventContext)
      else -> Unit
    }
  }
}

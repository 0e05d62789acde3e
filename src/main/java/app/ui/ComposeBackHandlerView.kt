/*
 * A Compose view tied to a window that holds a platform back callback while it is attached and
 * renders content supplied later. On API 33 and up, attaching registers the callback, and
 * detaching unregisters it and clears it, so the next attach builds a new one. Composition is
 * created directly by setComposeContent. After that call, the composed flag also lets later
 * attaches create the composition.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.Window
import androidx.compose.ui.platform.AbstractComposeView

private class ComposeBackHandlerView(
  context: Context,
  override val window: Window,
  private val enabled: Boolean,
  private val onBack: ValueProducer<Unit>,
  private val progress: PageSource<Float, OptionSet>,
  private val request: Request2
) : AbstractComposeView(context), WindowProvider {
  private var composed = false
  private var backCallback: Any? = null

  private var content by mutableStateOf<BinaryFunction2<Composer, Int, Unit>>(Handlers.instance.initialValue())

  /**
   * Does nothing when disabled or below API 33. On 34 and up the callback is built from onBack,
   * progress and request; on 33 it is built from onBack only.
   */
  private fun maybeRegisterBackCallback() {
    if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (backCallback == null) {
        backCallback = when {
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            val invoker = BackCallbackFactory2.createBackCallback(onBack, progress, request)
            ApiCompat.asOnBackInvokedCallback(invoker)
          }
          else -> {
            BackApi33.createBackCallback(onBack)
          }
        }
      }
      // Registration runs on every attach, whether the callback was just built or already held.
      BackApi33.maybeRegisterBackCallback(this, backCallback)
    }
  }

  private fun unregisterBackCallback() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      BackApi33.maybeUnregisterBackCallback(this, backCallback)
    }

    // Cleared even below API 33, so the next attach always starts from a fresh callback.
    backCallback = null
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    maybeRegisterBackCallback()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    unregisterBackCallback()
  }

  override val shouldCreateCompositionOnAttachedToWindow: Boolean
    get() = composed

  val isBackHandlingEnabled: Boolean
    get() = enabled

  override fun Content(composer: Composer, changed: Int) {
    var composer = composer
    composer = composer.startRestartGroup(576708319)
    // Rebuilds the source information text from its shifted code points.
    val salt = (SaltSource.value() xor 0x7696).toShort()
    val codePoints = IntArray("".length)
    val cursor = CodePointCursor("")
    var count = 0
    while (cursor.hasNext()) {
      val codePoint = cursor.nextCodePoint()
      val shift = GlyphShift.of(codePoint)
      codePoints[count] = shift.fromIndex(shift.toIndex(codePoint) - (salt + salt + count))
      count++
    }
    Tracer.record(composer, String(codePoints, 0, count))
    var dirty = changed
    // When the caller passes no change state for this view (low bits 0), the composer decides: 0x4
    // means changed and 0x2 means unchanged. For example, changed = 0 on an unchanged view gives
    // dirty = 0x2, which lets the check below skip if the composer is skipping.
    if (changed and 0x6 == 0) {
      dirty = dirty or (if (composer.changed(this)) 0x4 else 0x2)
    }
    if ((dirty and 0x3 != 0x2 || !composer.skipping)) {
      if (Tracer.isTraceInProgress) {
        Tracer.traceEventStart(576708319, dirty, -1, ShakerHelper.decode("", (SeedGenerator2.seed() xor 0x2027).toShort()))
      }
      content.invoke(composer, 0)
      if (Tracer.isTraceInProgress) {
        Tracer.traceEventEnd()
      }
    } else {
      composer.skipCurrentGroup()
    }
    // A null scope means nothing can restart this group, so no recompose lambda is stored.
    val scope = composer.endRestartGroup() ?: return
    // Recomposition reruns Content with bit 0x1 forced into the original changed value.
    scope.updateScope { composer, _ -> this@ComposeBackHandlerView.Content(composer, changed or 0x1) }
  }

  fun setComposeContent(
    parent: AbstractSession,
    content: BinaryFunction2<Composer, Int, Unit>
  ) {
    setParentCompositionContext(parent)
    this.content = content
    // Set so that shouldCreateCompositionOnAttachedToWindow returns true on later attaches.
    composed = true
    createComposition()
  }
}

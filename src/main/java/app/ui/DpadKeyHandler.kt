/*
 * Extends the base key handling with D-pad navigation from physical devices. handleKeyEvent clears
 * the consumed flag for some keyboard navigation events before delegating. handleDpad first lets
 * the base class try. It then maps Android key codes 19 to 22 (D-pad up, down, left, right) to
 * filter calls with the matching seed, and 23 (centre) to showing visibility.
 */
package app.ui

import android.view.KeyEvent

class DpadKeyHandler : KeyHandlerBase() {
  override fun handleKeyEvent(
    keyEvent: KeyEvent,
    host: Host,
    mapState: MapStateHolder,
    composeState: ComposeState,
    handler: SingleArgFunction<in FocusTransaction, out Unit>,
    autoFocusFirst: Boolean,
    focusEnabled: Boolean,
    onNextFocus: ValueProducer<Unit>
  ): Boolean {
    if (IntKind2.isSame(keyEvent.getCode(), IntKind2.navigationKind()) && keyEvent.isFromSource(257) &&
      !KeyEventUtilsKt.matchesKeyCode(keyEvent)
    ) {
      // Only keyboard-source (257) navigation events that fail matchesKeyCode are marked not
      // consumed; all others keep their state.
      composeState.setConsumed(false)
    }
    return super.handleKeyEvent(
      keyEvent,
      host,
      mapState,
      composeState,
      handler,
      autoFocusFirst,
      focusEnabled,
      onNextFocus
    )
  }

  override fun handleDpad(
    keyEvent: KeyEvent,
    host: Host,
    composeState: ComposeState,
    filter: BaseFilter,
    visibility: Visibility
  ): Boolean {

    if (super.handleDpad(keyEvent, host, composeState, filter, visibility)) return true
    val device = keyEvent.getDevice() ?: return false
    // Events are left unhandled if their device lacks D-pad source 513 or is virtual, or if they
    // arrive as keyboard source 257.
    if (!device.supportsSource(513)) return false
    if (device.isVirtual) return false
    if (!IntKind2.isSame(keyEvent.getCode(), IntKind2.navigationKind())) return false
    if (keyEvent.getSource() == 257) return false
    return if (KeyEventUtilsKt.isKeyCode(keyEvent, 19)) {
      return filter.handleFilter(Seeds.up())
    } else if (KeyEventUtilsKt.isKeyCode(keyEvent, 20)) {
      return filter.handleFilter(Seeds.down())
    } else if (KeyEventUtilsKt.isKeyCode(keyEvent, 21)) {
      return filter.handleFilter(Seeds.left())
    } else if (KeyEventUtilsKt.isKeyCode(keyEvent, 22)) {
      return filter.handleFilter(Seeds.right())
    } else {
      if (KeyEventUtilsKt.isKeyCode(keyEvent, 23)) {
        visibility.show()
        return true
      }
      false
    }
  }
}

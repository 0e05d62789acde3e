package app.ui

import android.view.InputDevice
import android.view.KeyEvent

public class DpadKeyHandler2(val flags: FlagHolder3, val session: PlayerSession) :
  Function1<KeyEventWrapper, Boolean> {
  public override operator fun invoke(p1: KeyEventWrapper): Boolean = handleKey(p1.getEvent())

  fun handleKey(event: KeyEvent): Boolean {
    val right: Boolean
    val device: InputDevice? = event.getDevice()
    if (device == null || !device.supportsSource(InputDevice.SOURCE_DPAD)
        || device.isVirtual() || !IntKind2.matches(code(event),
                IntKind2.DPAD.value()) || event.getSource()
        == InputDevice.SOURCE_KEYBOARD) {
      return false
    } else if (matchesKeyCode(event, KeyEvent.KEYCODE_DPAD_UP)) {
      right = flags.dispatch(Level2.up())
    } else if (matchesKeyCode(event, KeyEvent.KEYCODE_DPAD_DOWN)) {
      right = flags.dispatch(Level2.down())
    } else if (matchesKeyCode(event, KeyEvent.KEYCODE_DPAD_LEFT)) {
      right = flags.dispatch(Level2.left())
    } else if (matchesKeyCode(event, KeyEvent.KEYCODE_DPAD_RIGHT)) {
      right = flags.dispatch(Level2.right())
    } else if (matchesKeyCode(event, KeyEvent.KEYCODE_DPAD_CENTER)) {
      val ctrl: PlaybackControl? = session.currentVisibility()
      if (ctrl != null) {
        ctrl.show()
      }

      right = true
    } else {
      right = false
    }

    return right
  }
}

package app.ui

/** An activation that the core has started and the user waits for; its message says what kind it is. */
class ActivationMessage(val nativeHandler: NativeMessage?)

package app.ui

import vh.ActivationEvent as InputEventArgs

/**
 * Callbacks for a keypad-style input. There is one for a special key, and click, press and release
 * callbacks for number and backspace keys, each receiving an ActivationEvent.
 */
interface UploadListener {
    fun onSpecialClicked()

    /**
     * The default dispatch returns null for every opcode unless an implementer overrides it.
     */
    fun dispatch(opcode: Int, vararg args: Any?): Any? = null

    fun onNumberClicked(args: InputEventArgs)

    fun onNumberPressed(args: InputEventArgs)

    fun onNumberReleased(args: InputEventArgs)

    fun onBackspaceClicked(args: InputEventArgs)

    fun onBackspacePressed(args: InputEventArgs)

    fun onBackspaceReleased(args: InputEventArgs)
}

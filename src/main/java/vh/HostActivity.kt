package vh

/** A screen with a keypad: the keys it shows, in order. */
interface HostActivity {
    fun keypadConfig(): List<ActivationEvent>
}

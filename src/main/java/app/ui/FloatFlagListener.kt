package app.ui

/**
 * Receives a float value together with a flag that defaults to `false`.
 */
interface FloatFlagListener {

    fun onChange(value: Float, flag: Boolean = false)

}

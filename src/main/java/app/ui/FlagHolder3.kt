package app.ui

internal interface FlagHolder3 {
    fun setFlag(value: Boolean = false)
    fun isFlagSet(mask: Int): Boolean
}

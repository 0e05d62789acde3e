package app.ui

/**
 * An empty node
 */
internal object EmptyNode : ActivityCallback(null) {
    /** No flags are set */
    internal const val NO_FLAGS = 0b0
}

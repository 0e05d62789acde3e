package app.ui

/** A signature order; whether it sets the flow flag. */
interface SignOrder : Order {
    fun isFlowFlagSet(): Boolean
}

package vh

/** The help's branches by [FlowState]: its `when` index (1 to 4) for each state's ordinal. */
object StateMapping {
    @JvmField
    val flowStateMap: IntArray = intArrayOf(1, 2, 3, 4)
}

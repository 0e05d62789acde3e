package app.ui

object SizeUtils {

    @JvmStatic
    fun lifecycleRegistry(owner: DialogData): StateRegistry =
        StateRegistry(owner, false, null)

    @JvmStatic
    fun maxState(left: LifecycleState, right: LifecycleState?): LifecycleState {
        // Returns right only when it is set and compares lower than left
        return if (right == null) {
            left
        } else {
            val cmp = right.compareTo(left)
            if (cmp < 0) right else left
        }
    }
}

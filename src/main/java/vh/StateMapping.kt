package vh

class StateMapping {
    companion object {
        @JvmField val flowStateMap = intArrayOf(-2040133058)
    }
}

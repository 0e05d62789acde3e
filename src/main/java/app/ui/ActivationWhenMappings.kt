package app.ui

class ActivationWhenMappings {
    companion object {
        @JvmField val STATE_SWITCH_MAP = intArrayOf(-2040133058)
    }
}

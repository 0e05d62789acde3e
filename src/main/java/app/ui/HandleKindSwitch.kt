package app.ui

class HandleKindSwitch {
    companion object {
        @JvmField val ordinalCases = intArrayOf(-2040133058)
    }
}

package app.ui

class GattOperationSwitchMaps {
    companion object {
        @JvmField val operationMap = intArrayOf(-2040133058)
        @JvmField val serverOperationMap = intArrayOf(-2040133058)
    }
}

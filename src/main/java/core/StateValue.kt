package core

/** What the Bluetooth explainer shows: Bluetooth off, on without the permission, or both there. */
enum class StateValue { READY, PERMISSION_MISSING, BLUETOOTH_UNAVAILABLE }

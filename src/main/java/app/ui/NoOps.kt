package app.ui

public fun noOp() {
    // Intentionally empty.
}

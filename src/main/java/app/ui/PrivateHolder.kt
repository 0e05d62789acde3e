package app.ui

class PrivateHolder() {
    // Overload taking only a constructor marker; delegates to the no-arg constructor.
    constructor(marker: ConstructorMarker?) : this()
}

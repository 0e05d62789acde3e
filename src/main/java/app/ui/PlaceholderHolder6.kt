package app.ui

class PlaceholderHolder6() {
    /**
     * Same as the no-argument constructor; [opaqueValue] is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") opaqueValue: EmptyHolder32) : this()
}

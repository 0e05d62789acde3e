package app.ui

/** A step of a scan as events and screens name it: the native library gives the index of the first three. */
enum class ScanEvent {
    DEFAULT,
    FIRST,
    SECOND,
    NEXT,
    BACK,
}

package app.ui

/** How a scan is made, by the index the native library gives. */
enum class ScanMode2PoC { FALLBACK }

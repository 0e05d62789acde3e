package app.ui

/** What a check step checks, by the index the native library gives. */
enum class CheckKind { DEFAULT }

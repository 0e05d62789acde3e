package app.ui

/** How a chip-reading step challenges the user, by the index the native library gives. */
enum class ChallengeMode {
    DEFAULT,
    NONE,
    STANDARD,
}

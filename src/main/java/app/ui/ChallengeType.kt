package app.ui

/** The challenges a native session goes through, by the index the native library gives; none is read here. */
enum class ChallengeType

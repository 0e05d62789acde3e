/*
 * Exposes scroll-source values as functions that each return one UInt32 member. Four carry
 * deprecation notices, three of which name a NestedScrollSource replacement. userInput and
 * sideEffect are the accessors without a deprecation notice.
 */
package app.ui

/**
 * Scroll source values; the deprecated ones are kept for compatibility.
 */
class ScrollSourceDefaults {

    @Deprecated(
        "This has been replaced by UserInput.",
        ReplaceWith(
            "NestedScrollSource.UserInput",
            "import androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.UserInput"
        )
    )
    fun legacyUserInput() = UInt32.size

    @Deprecated("Do not use. Will be removed in the future.")
    fun legacyUnused() = UInt32.default

    @Deprecated(
        "This has been replaced by UserInput.",
        ReplaceWith(
            "NestedScrollSource.UserInput",
            "import androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.UserInput"
        )
    )
    /**
     * Carries the same deprecation message and replacement as legacyUserInput but returns a
     * different UInt32 member, width.
     */
    fun legacyUserInputCompat() = UInt32.width

    @Deprecated(
        "This has been replaced by SideEffect.",
        ReplaceWith(
            "NestedScrollSource.SideEffect",
            "import androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.SideEffect"
        )
    )
    fun legacySideEffect() = UInt32.mask

    fun userInput() = UInt32.bits

    fun sideEffect() = UInt32.alias
}

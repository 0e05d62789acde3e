package app.ui

import androidx.compose.runtime.Composer

// Re-runs the screen with the captured change flags.
class FlagsLambda(
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        BankIdScreen(composer, ChangedPack.changedStartSkip(changed or 1))
    }
}

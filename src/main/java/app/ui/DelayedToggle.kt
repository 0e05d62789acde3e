package app.ui

// Animates the fader's animation to 1 when it is visible, otherwise to 0
suspend fun delayedToggle(fader: Fader) {
    if (fader.isVisible()) {
        fader.animation().animateTo(1f)
    } else {
        fader.animation().animateTo(0f)
    }
}

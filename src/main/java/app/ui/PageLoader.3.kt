package app.ui

// Animates the owner's reveal progress to 1.0 with a 225 ms tween.
class RevealAnimation(private val owner: RevealState) : suspend (Request2) -> kotlin.Unit {
    override suspend fun invoke(scope: Request2) {
        owner.progress.animateTo(1.0f, tweenSpec(225, easing = standardEasing))
    }
}

/*
 * Animates the repository's page source toward 1.0 with a 75-millisecond tween.
 */
package app.ui

suspend fun CoroutineScope3.animationLambda(repository: PageRepository) {
    val pageSource = PageRepository.pageSourceOf(repository)
    pageSource.animate(1.0f, AnimationSpecs.tween(durationMillis = 75, easing = Policies.createMessageSignature()))
}

package app.ui

// Suspending block that animates the animator to the four values read from the provider.
fun animateInsetsBlock(animator: InsetsAnimator, provider: InsetsProvider): suspend LaunchScope.() -> Unit = {
    animator.animateInsets(
        InsetsProvider.top(provider),
        InsetsProvider.bottom(provider),
        InsetsProvider.left(provider),
        InsetsProvider.right(provider)
    )
}

package app.ui

class DisposeOnCancel(
    val clipPath: IconClipPath,
) : LambdaBase(0), ValueProducer<Unit> {
    override fun invoke(): Unit {
        disposeAndRelease()
    }

    /**
     * Launches the cleanup block on the owner scope, if there is one,
     * then clears the handle.
     */
    fun disposeAndRelease() {
        // Without an owner scope no cleanup block is launched.
        val scope = clipPath.owner()
        if (scope != null) {
            val block =
                CoroutineBlock2(
                    clipPath,
                    null,
                )
            CoroutineLauncher.launch(scope, start = CoroutineStartMode.DEFAULT, block = block)
        }
        // The handle is cleared whether or not a cleanup block was launched.
        clipPath.clearHandle()
    }
}

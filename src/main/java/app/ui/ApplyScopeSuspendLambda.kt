package app.ui

suspend fun Context2.applyScope() {
    val block = applyScopeSuspendLambda(null)
    // The first parameter keeps its default value.
    launch(block = block)
}

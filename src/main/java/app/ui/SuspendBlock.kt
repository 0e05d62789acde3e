package app.ui

suspend inline fun suspendBlock(noinline assertCondition: suspend () -> Unit) = withCurrentFrame(
    assertCondition
)

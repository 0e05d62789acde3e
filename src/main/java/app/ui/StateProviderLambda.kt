package app.ui

/** Asks [c] for its options with both flags turned off. */
fun providerLambda(c: ComposeState): () -> RendererOptions = {
    c.makeOptions(false, false)
}

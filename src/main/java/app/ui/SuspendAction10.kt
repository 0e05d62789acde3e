package app.ui

private suspend fun loadChunk(owner: SwipeState, post: BooleanHolder, target: Tagged11) {
    owner.chunkFor(post.value).load(target)
}

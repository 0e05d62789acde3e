package app.ui

// Animates the source to the offset held in the packed value.
internal suspend fun loadPage(source: PageSource<Offset, Vector2>, packed: Long) {
    source.animate(Offset.fromPacked(packed), LayoutUtils2.defaultSpec())
}

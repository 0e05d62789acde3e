package app.ui

suspend fun LoadPageSuspend(source: PageSource<Float, Shape2>) {
    source.load(0f)
}

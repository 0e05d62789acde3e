package app.ui

internal suspend fun PageLoadCoroutine4(coroutine: CoroutineSource, pagePos: Element5, addresses: ServiceConfig): Any? {
    val caches = coroutine.cache
    val addr = TimedReceiveSuspend(pagePos, addresses, null)
    return caches.nodeCall(pagePos, addresses, true, addr)
}
